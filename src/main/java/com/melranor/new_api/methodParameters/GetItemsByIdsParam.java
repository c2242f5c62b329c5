/*
 * Body of the items-by-ids POST, sent as an ids array.
 */
package com.melranor.new_api.methodParameters;

import java.util.List;

public class GetItemsByIdsParam {
    public final List<String> ids;

    public GetItemsByIdsParam(List<String> ids) {
        this.ids = ids;
    }
}
