/*
 * Declares an empty public class with no fields or methods.
 */
package com.melranor.reference.models;

public class DataFormatter {
}
