/*
 * Lists the view operations a presenter can call on the main screen. These set logo and title
 * content, toggle buttons and drawer handles, fill the left, left-sub and right menus, and open
 * other destinations. The interface extends IDualDrawer and exposes getResources and getContext,
 * so a caller can look up resources through the view.
 */
package melvalin.android.ui.interfaces;

import android.content.Context;
import android.content.res.Resources;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import melvalin.android.model.domain.IMenuItem;
import melvalin.android.model.domain.IOffer;
import melvalin.android.model.domain.IProduct;

import java.util.List;

public interface IMainPresentation extends IDualDrawer {
    void setLogoText(String text);

    void setTitleText(String text);

    void showBackChevron(boolean visible);

    void navigateToProductShowcase(IProduct product);

    void navigateToWebUrl(String endpoint, String title, @Nullable IMenuItem parentItem);

    void navigateToExternalWebUrl(@NonNull String url);

    void checkLocationPermission();

    void showShareButton(boolean visible);

    void shareLink(String link);

    void showAutomotionPlayStore();

    void navigateToMap(String location, String title);

    Resources getResources();

    Context getContext();

    void showError(String errorMessage);

    /**
     * Takes a drawable resource ID, while showLogoImage takes a URL string.
     */
    void showLogoBackground(@DrawableRes int resId);

    void showLogoImage(String url);

    void showLogoText(boolean visible);

    void showTitleText(boolean visible);

    void showBackgroundImage(String item, boolean fade);

    void setLeftMenuTitle(String text);

    void setRightMenuTitle(String text);

    void showLeftDrawerHandle(boolean visible);

    void showRightDrawerHandle(boolean visible);

    void showRightHomeButton(boolean shouldBeVisible);

    void showMainHomeButton(boolean shouldBeVisible);

    /**
     * Both arguments are nullable, so an implementation must cope with receiving neither an offer
     * nor a barcode reference.
     */
    void navigateToOffer(@Nullable IOffer offer, @Nullable String barcodeRef);

    void navigateToDialer(String phoneNumber);

    /**
     * Each menu call takes a list together with a caller-chosen resetPaging flag.
     */
    void showLeftMenuItems(List<IMenuItem> menuItems, boolean resetPaging);

    void showLeftSubMenuItems(List<IMenuItem> menuItems, boolean resetPaging);

    void showRightMenuItems(List<IMenuItem> menuItems, boolean resetPaging);

    /**
     * The phone number must not be null, but the second String argument may be.
     */
    void navigateToSms(@NonNull String phoneNumber, @Nullable String iOffer);

    void showMasterAppPrompt();
}
