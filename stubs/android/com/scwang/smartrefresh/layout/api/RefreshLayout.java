// Stand-in for SmartRefreshLayout 1.0.x, written for this project from its callers.
package com.scwang.smartrefresh.layout.api;

/**
 * The layout handed to the refresh and load-more listeners.
 */
public interface RefreshLayout {
}
