/*
 * Drives the two web screens from intents built by ActivityNavigator itself: WebUrlActivity for
 * the art test and main pages, and WebUrlTitleActivity for titled pages and articles. intentOf
 * runs a navigator call from a throwaway activity and hands back the intent it started, and open
 * builds the screen from that intent and idles the main looper. js reaches the object the page
 * sees as "android" through the shadow WebView and calls one of its String methods reflectively,
 * the same way page script would. The checks cover the loaded url, the title through the
 * WebViewClient callbacks, login info, closing, location refusal, going back and HTML content.
 */
package com.symerex.bayin.module.index.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.symerex.bayin.AppTestRunner;
import com.symerex.bayin.R;
import com.symerex.bayin.TestLogin;
import com.symerex.bayin.common.navigation.ActivityNavigator;
import com.symerex.bayin.common.navigation.UrlConfig;
import com.symerex.bayin.common.utils.AppConstants;
import com.symerex.bayin.common.utils.PrefsHelper;
import com.symerex.bayin.module.index.model.ArtLiarnModel;
import com.symerex.bayin.module.index.view.Screen;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WebUrlActivity (艺术测评) and WebUrlTitleActivity: what they load, their title bar, share and the page's JS bridge. */
@RunWith(AppTestRunner.class)
public class WebPagesTest {

    private static <T extends Activity> T open(Class<T> screen, Intent intent) {
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Idling runs work posted during setup, such as the initial page load, before anything is
        // read.
        Screen.idle();
        return activity;
    }

    private static WebView web(Activity a) {
        // The WebView is the first child of web_container, which is why it is fetched from there
        // rather than by id.
        return (WebView) ((ViewGroup) a.findViewById(R.id.web_container)).getChildAt(0);
    }

    /** Calls the page-side function NAME of the "android" bridge. */
    private static Object js(Activity a, String name, String arg) throws Exception {
        Object bridge = shadowOf(web(a)).getJavascriptInterface("android");
        // Only a declared method taking one String is found, so a bridge method with another
        // signature makes getDeclaredMethod throw.
        Method m = bridge.getClass().getDeclaredMethod(name, String.class);
        m.setAccessible(true);
        Object result = m.invoke(bridge, arg);
        // The looper is idled after the call so UI work the bridge posts, such as finishing or
        // starting a screen, has run before the result is checked.
        Screen.idle();
        return result;
    }

    /** The intent an ActivityNavigator call builds, caught from a throwaway activity. */
    private static Intent intentOf(java.util.function.Consumer<Activity> call) {
        // A plain Activity is enough to host the call, since only the intent it starts is kept.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        call.accept(from);
        return Screen.next(from);
    }

    @Test
    public void evaluationLoadsTheArtTestAndHandsAnswersToThePage() throws Exception {
        // Title 艺术测评 with the last argument "0" loads the art-test page under the front host.
        WebUrlActivity page = open(WebUrlActivity.class, intentOf(a -> ActivityNavigator.openWebUrl(a, "艺术测评", "", "0")));
        assertEquals(UrlConfig.frontHost + "app-h5/art-test/index.html", shadowOf(web(page)).getLastLoadedUrl());
        // A guest gets an empty string from getLoginInfo.
        assertEquals("", js(page, "getLoginInfo", ""));
        TestLogin.login("13900010001");
        PrefsHelper.getInstance().putString(AppConstants.userPhoneKey, "13900010001");   // as the login screen keeps it
        JSONObject info = new JSONObject((String) js(page, "getLoginInfo", ""));
        assertEquals("13900010001", info.getString("telephone"));
        // The token handed to the page is the session id the preferences hold after login.
        assertEquals(PrefsHelper.getInstance().getString2(AppConstants.sessionIdKey, ""), info.getString("token"));
        js(page, "closeWebPage", "{\"score\":90}");
        assertTrue(page.isFinishing());
        // closeWebPage finishes the screen, and getEvaluateResult returns the JSON it was given,
        // unchanged.
        assertEquals("{\"score\":90}", js(page, "getEvaluateResult", ""));
    }

    @Test
    public void aPageAskingForTheLocationIsRefused() {
        WebUrlActivity page = open(WebUrlActivity.class, intentOf(a -> ActivityNavigator.openWebUrl(a, "艺术测评", "", "0")));
        // The flag starts true, so the assertion fails both when the screen grants access and when
        // it never answers the prompt.
        boolean[] allowed = {true};
        shadowOf(web(page)).getWebChromeClient().onGeolocationPermissionsShowPrompt(UrlConfig.frontHost, (origin, allow, retain) -> allowed[0] = allow);
        assertFalse(allowed[0]);
    }

    @Test
    public void closingAMainPageReturnsToMainAndLoginIsOffered() throws Exception {
        // The last argument "1" makes this a main page. Closing it starts MainActivity before
        // finishing, and goLoginPage opens the login screen.
        WebUrlActivity page = open(WebUrlActivity.class, intentOf(a -> ActivityNavigator.openWebUrl(a, "", "", "1")));
        js(page, "goLoginPage", "{}");
        assertTrue(Screen.nextClass(page).endsWith("LoginActivity"));
        js(page, "closeWebPage", "{}");
        assertTrue(Screen.nextClass(page).endsWith("MainActivity"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void titledPageShowsLoadingThenItsTitleAndBacksToMain() {
        String url = UrlConfig.frontHost + "app-h5/about.html";
        WebUrlTitleActivity page = open(WebUrlTitleActivity.class, intentOf(a -> ActivityNavigator.openWebUrlWithTitle(a, "关于", url)));
        WebView web = web(page);
        assertEquals(url, shadowOf(web).getLastLoadedUrl());
        // The client callbacks are invoked by hand. The title reads 加载中 while loading and the
        // given title once finished.
        shadowOf(web).getWebViewClient().onPageStarted(web, url, null);
        assertEquals("加载中", ((TextView) page.findViewById(R.id.title)).getText().toString());
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("关于", ((TextView) page.findViewById(R.id.title)).getText().toString());

        WebUrlTitleActivity resumed = open(WebUrlTitleActivity.class, intentOf(a -> ActivityNavigator.openWebUrlWithTitle(a, "关于", url)));
        // With no history in the WebView, back starts MainActivity and finishes the screen.
        Screen.tap(resumed.findViewById(R.id.iv_back));                       // nothing to go back to
        assertTrue(Screen.nextClass(resumed).endsWith("MainActivity"));
        assertTrue(resumed.isFinishing());
    }

    @Test
    public void articlePageOffersShareAndRendersHtml() {
        ArtLiarnModel article = new ArtLiarnModel();
        article.id = "1";
        article.title = "陶笛的起源与发展";
        String url = UrlConfig.frontHost + "app-h5/article/index.html?id=1";
        // Passing an article with the page enables the share menu, whose dialog the tap then
        // shows.
        WebUrlTitleActivity page = open(WebUrlTitleActivity.class, intentOf(a -> ActivityNavigator.openWebUrlTitleWithData(a, "资讯", url, article)));
        WebView web = web(page);
        shadowOf(web).getWebViewClient().onPageFinished(web, url);
        assertEquals("资讯", ((TextView) page.findViewById(R.id.title)).getText().toString());
        Screen.tap(page.findViewById(R.id.iv_menu));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // When the url argument is HTML markup, it is loaded as data with loadDataWithBaseURL
        // instead of as a url.
        WebUrlTitleActivity html = open(WebUrlTitleActivity.class, intentOf(a -> ActivityNavigator.openWebUrlWithTitle(a, "", "<p>正文</p>")));
        assertTrue(shadowOf(web(html)).getLastLoadDataWithBaseURL().data.contains("<p>正文</p>"));
    }
}
