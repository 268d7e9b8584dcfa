// Stand-in for FlycoTabLayout, written for this project from its callers.
package com.flyco.tablayout.listener;

/**
 * One tab: its title and its icons (0 for none).
 */
public interface CustomTabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
