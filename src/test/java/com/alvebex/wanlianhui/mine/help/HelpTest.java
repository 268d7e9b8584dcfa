/*
 * Follows online service from its category list to a question list to an article, and checks the
 * about page and the experience stores. list waits for an exact row count, and html waits for the
 * HTML the page passed to loadDataWithBaseURL, which Robolectric's WebView shadow records.
 */
package com.alvebex.wanlianhui.mine.help;

import static com.alvebex.wanlianhui.Views.row;
import static com.alvebex.wanlianhui.Views.text;
import static com.alvebex.wanlianhui.Views.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.mine.AboutUsActivity;
import com.alvebex.wanlianhui.mine.ExperienceStoresActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;

/**
 * Online service (categories, questions, the article), about us and the experience stores.
 */
public class HelpTest extends ShopTestBase {

    private static RecyclerView list(Activity a, int rows) {
        RecyclerView rv = a.findViewById(R.id.rv);
        // Checks the adapter first, as it may still be null.
        waitFor(() -> rv.getAdapter() != null && rv.getAdapter().getItemCount() == rows);
        return rv;
    }

    private static String html(Activity a) {
        WebView web = a.findViewById(R.id.web_view);
        // The shadow records only loadDataWithBaseURL calls; until one happens, this stays null.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
        return shadowOf(web).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void serviceGoesFromCategoriesToQuestionsToTheArticle() {
        logIn();
        OnlineServiceActivity service = open(OnlineServiceActivity.class, new Intent());
        RecyclerView rv = list(service, 2);
        assertEquals("售后服务", text(row(rv, 1), R.id.tv_question));
        row(rv, 0).performClick();
        QuestionAttentionActivity questions = next(service, QuestionAttentionActivity.class);
        assertEquals("常见问题", title(questions));
        RecyclerView qs = list(questions, 2);
        assertEquals("配送说明", text(row(qs, 1), R.id.tv_question));
        row(qs, 0).performClick();
        ReturnHelpActivity article = next(questions, ReturnHelpActivity.class);
        assertEquals("退货流程", title(article));
        // Only a known sentence is looked for, not the whole page.
        assertTrue(html(article).contains("收货后7天内在订单中申请退货"));
    }

    @Test
    public void aboutShowsItsHtmlAndStoresShowTheWarpPictures() {
        logIn();
        assertTrue(html(open(AboutUsActivity.class, new Intent())).contains("专注窗帘与软装定制"));
        RecyclerView rv = list(open(ExperienceStoresActivity.class, new Intent()), 3);
        // The stores adapter holds picture paths as strings; row 2 is the third.
        assertEquals("img/store3.png", ((BaseQuickAdapter<?, ?>) rv.getAdapter()).getItem(2));
    }
}
