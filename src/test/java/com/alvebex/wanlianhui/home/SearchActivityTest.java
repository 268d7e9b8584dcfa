/*
 * Tests the search screen opened from the main screen's search icon: the keyword list, searching
 * by a tapped keyword or a typed word, paging at the end of the results, a new word starting over,
 * and a result row opening its detail. names joins the result adapter's goods names for
 * comparison. page1First asks the server directly for the first goods of page 1 of 帘, marking
 * where appended rows must begin. The second test covers blank words and words with no match.
 */
package com.alvebex.wanlianhui.home;

import static com.alvebex.wanlianhui.Views.row;
import static com.alvebex.wanlianhui.Views.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.alvebex.wanlianhui.MainActivity;
import com.alvebex.wanlianhui.R;
import com.alvebex.wanlianhui.ShopTestBase;
import com.alvebex.wanlianhui.common.http.HttpManager;
import com.alvebex.wanlianhui.model.GoodsBean;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Search from the main screen's icon: the keywords, typed and tapped words, a result's detail.
 */
public class SearchActivityTest extends ShopTestBase {

    /**
     * The cast holds only while the result list uses a BaseQuickAdapter of GoodsBean; names are
     * joined in list order with commas.
     */
    @SuppressWarnings("unchecked")
    private static String names(RecyclerView rv) {
        return ((BaseQuickAdapter<GoodsBean, ?>) rv.getAdapter()).getData().stream().map(GoodsBean::getGoods_name).collect(Collectors.joining(","));
    }

    /**
     * Sends the keyword and page as text/plain parts, as a search does; page "1" is the second
     * page, since the screen starts at 0.
     */
    private static String page1First() {
        Map<String, RequestBody> map = new HashMap<>();
        map.put("keyword", RequestBody.create(MediaType.parse("text/plain"), "帘"));
        map.put("page", RequestBody.create(MediaType.parse("text/plain"), "1"));
        return HttpManager.get().getHttpService().index(map).blockingFirst().getData().get(0).getGoods_name();
    }

    @Test
    public void tappedOrTypedWordsListTheMatchingGoodsAndARowOpensItsDetail() {
        logIn();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = next(main, SearchActivity.class);
        RecyclerView keywords = search.findViewById(R.id.rv_keyword);
        RecyclerView rv = search.findViewById(R.id.rv);
        waitFor(() -> keywords.getAdapter() != null && keywords.getAdapter().getItemCount() == 5);
        assertEquals("罗马杆", text(row(keywords, 4), R.id.tv_type));
        row(keywords, 1).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Tapping keyword row 1 puts its word, 纱帘, into the search field and runs the search,
        // which finds one goods.
        assertEquals("纱帘", ((EditText) search.findViewById(R.id.et_search)).getText().toString());
        assertEquals("白色透光纱帘", names(rv));

        // 14 goods match 帘: page 0 shows 10, the end of the results appends page 1's 4.
        ((EditText) search.findViewById(R.id.et_search)).setText("帘");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 10);
        rv.scrollBy(0, 100000);
        waitFor(() -> rv.getAdapter().getItemCount() == 14);
        rv.scrollBy(0, 100000);
        // The second scroll brings row 13, the last of 14, on screen, so the appended rows are
        // laid out, not only counted.
        assertTrue(rv.findViewHolderForAdapterPosition(13).itemView.isShown());
        // Index 10 is the first row after page 0's ten, so it must be page 1's first goods.
        assertEquals(page1First(), names(rv).split(",")[10]);

        // A new word starts again at page 0.
        ((EditText) search.findViewById(R.id.et_search)).setText(" 防晒 ");
        search.findViewById(R.id.tv_search).performClick();
        // The surrounding spaces do not stop the match, and the single result replaces the 14
        // earlier rows.
        waitFor(() -> names(rv).equals("隔热防晒窗帘"));
        row(rv, 0).performClick();
        Intent detail = shadowOf(search).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("3", detail.getStringExtra("goods_id"));
    }

    @Test
    public void anEmptyWordIsRefusedAndNoMatchClearsTheResults() {
        logIn();
        SearchActivity search = open(SearchActivity.class, new Intent());
        EditText word = search.findViewById(R.id.et_search);
        RecyclerView rv = search.findViewById(R.id.rv);
        word.setText("卷帘");
        search.findViewById(R.id.tv_search).performClick();
        waitFor(() -> rv.getAdapter().getItemCount() == 1);
        word.setText("  ");
        search.findViewById(R.id.tv_search).performClick();
        // A blank word only toasts and sends nothing, so after settle the earlier single result is
        // still listed.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());
        settle(300);
        assertEquals(1, rv.getAdapter().getItemCount());
        word.setText("沙发");
        search.findViewById(R.id.tv_search).performClick();
        // A word with no match empties the list instead of keeping the old rows, and toasts that
        // there are no more goods.
        waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertEquals("没有更多商品了", ShadowToast.getTextOfLatestToast());
    }
}
