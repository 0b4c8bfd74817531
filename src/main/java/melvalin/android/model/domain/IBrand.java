/*
 * Read-only view of a brand's id and display name.
 */
package melvalin.android.model.domain;

public interface IBrand {
    String getId();

    String getName();
}
