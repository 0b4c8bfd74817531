/*
 * Read-only view of an offer's id and title.
 */
package melvalin.android.model.domain;

public interface IOffer {
    String getId();

    String getTitle();
}
