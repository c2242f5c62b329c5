/*
 * Gives access to the configured main screen, the only screen exposed here.
 */
package com.melranor.config.prototype;

public interface IiScreens {
    IScreen getMainScreen();
}
