/*
 * Data of a cabinet answer that carries nothing beyond the optional error.
 */
package com.melranor.cabinet_api.models.response;

public class CabinetEmptyResponse extends CabinetResponseData {
}
