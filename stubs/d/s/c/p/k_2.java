/*
 * Stand-in for RichText's link-click listener (com.zzhoujay.richtext, under the name the code uses), which no
 * registry serves: told the URL of a tapped link; true means the tap was handled.
 */
package d.s.c.p;

public interface k_2 {
    boolean a(String url);
}
