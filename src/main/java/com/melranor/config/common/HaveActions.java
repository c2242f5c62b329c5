/*
 * Implemented by objects that can be given a handler to receive Action values.
 */
package com.melranor.config.common;

import com.melranor.client.models.Action;

public interface HaveActions {
    void setActionHandler(Handler<Action> handler);
}
