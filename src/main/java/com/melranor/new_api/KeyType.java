package com.melranor.new_api;

/** Keys of the small maps KeyValueStorage keeps. */
public enum KeyType {
    /**
     * name() is the preferences key, so renaming a constant leaves its stored value unread.
     */
    deliveryInfo
}
