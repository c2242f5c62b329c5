/*
 * A fixed set of two page identifiers, login and registration. Their lowercase constant names also
 * serve as their name() strings.
 */
package com.melranor.reference.utils.statistics_new;

public enum OpenPageEvents {
    login,
    registration
}
