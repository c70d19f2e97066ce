// Stand-in for q.rorbin.badgeview.Badge: the chained settings of a badge (see QBadgeView).
package q.rorbin.badgeview;

public interface Badge {
    Badge setBadgeNumber(int number);

    Badge setBadgeTextColor(int color);

    Badge setBadgeBackgroundColor(int color);

    /** width is in dp when isDpValue, else in px. */
    Badge stroke(int color, float width, boolean isDpValue);
}
