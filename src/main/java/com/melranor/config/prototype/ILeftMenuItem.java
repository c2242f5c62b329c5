/*
 * One left-menu entry with a title and a type. A Cell adds an action type, action data and an icon
 * resource.
 */
package com.melranor.config.prototype;

import com.melranor.config.prototype_models.LeftMenuItem;

public interface ILeftMenuItem {
    String title();

    LeftMenuItem.Type type();

    interface Cell extends ILeftMenuItem {
        String actionType();

        Integer getIconRes();

        String actionData();
    }

    interface Header extends ILeftMenuItem {
    }
}
