// Stand-in for QBadgeView (q.rorbin.badgeview), written for this project from its callers.
package q.rorbin.badgeview;

/**
 * A badge bound to a view.
 */
public interface Badge {
    /**
     * Shows the number over the view; 0 hides the badge.
     */
    Badge setBadgeNumber(int number);
}
