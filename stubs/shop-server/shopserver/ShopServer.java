package shopserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.StringJoiner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import javax.imageio.ImageIO;

import static java.nio.charset.StandardCharsets.ISO_8859_1;
import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the shop server the app talks to (HttpManager.BASE_URL), which cannot be had. JDK
 * only. It answers every endpoint of HttpService that a screen calls, at its path, with
 * {"code":"1","msg":...,"data":...}; a failure or an empty list answers code "0" with a msg.
 * Users, goods, categories, regions, carts, addresses, collections, coupons, orders and articles
 * live in memory, seeded from seed.json beside this file (from the classpath, else from
 * stubs/shop-server/shopserver/seed.json under the working directory); nothing is written back.
 * Any path under /img/ answers a solid-colour PNG whose colour comes from the name, so the
 * relative image paths in the data ("img/goods1.png") resolve against the server address.
 * <p>
 * Run from the project root: {@code java stubs/shop-server/shopserver/ShopServer.java [port]}
 * (default 8080), then point the app at it with -Dshop.base_url=http://127.0.0.1:PORT/.
 * In-process (tests): {@code ShopServer s = ShopServer.start(0); s.port(); ... s.stop();}
 * <p>
 * Demo user: user name "demo", password "123456" (user_id 1).
 */
public class ShopServer implements HttpHandler {

    /**
     * A JSON object; the getters read a value as text or number whichever way it was stored.
     */
    static final class M extends LinkedHashMap<String, Object> {
        static M of(Object... kv) {
            M m = new M();
            for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
            return m;
        }

        String s(String k) {
            Object v = get(k);
            return v == null ? null : v.toString();
        }

        int i(String k) {
            Object v = get(k);
            return v instanceof Number ? ((Number) v).intValue() : v == null ? 0 : Integer.parseInt(v.toString());
        }

        double d(String k) {
            Object v = get(k);
            return v instanceof Number ? ((Number) v).doubleValue() : v == null ? 0 : Double.parseDouble(v.toString());
        }

        List<M> l(String k) {
            return list(get(k));
        }
    }

    /**
     * An answer with another code than "1": thrown anywhere, answered with its message.
     */
    static final class Fail extends RuntimeException {
        Fail(String msg) {
            super(msg);
        }
    }

    private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\"");
    private final HttpServer server;
    private final M seed;
    private final List<M> users, goods, subCats = new ArrayList<>(), regions = new ArrayList<>(),
            articleCats = new ArrayList<>(), addresses, orders, coupons, cart = new ArrayList<>(),
            collects = new ArrayList<>();
    /**
     * item_id n is items[n - 1], "goods_id|key".
     */
    private final List<String> items = new ArrayList<>();
    private final List<String> usedCoupons = new ArrayList<>();
    private int seq = 100;

    public static void main(String[] args) {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Shop server stand-in on http://127.0.0.1:" + s.port() + "/ (demo / 123456)");
    }

    /**
     * Starts a fresh server, seeded anew, on 127.0.0.1:port (0 picks a free port).
     */
    public static ShopServer start(int port) {
        try {
            return new ShopServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private ShopServer(int port) throws IOException {
        System.setProperty("java.awt.headless", "true");
        InputStream in = ShopServer.class.getResourceAsStream("seed.json");
        byte[] b = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/shop-server/shopserver/seed.json"));
        seed = (M) new Json(new String(b, UTF_8)).val();
        users = seed.l("users");
        goods = seed.l("goods");
        addresses = seed.l("addresses");
        orders = seed.l("orders");
        coupons = seed.l("coupons");
        for (M c : seed.l("categories"))
            for (M sub : c.l("cat_id_2")) {
                sub.putIfAbsent("image", "img/cat" + sub.s("id") + ".png");
                subCats.add(M.of("id", sub.i("id"), "parent", c.i("id")));
            }
        for (M g : goods) {
            String id = g.s("goods_id");
            g.putIfAbsent("original_img", "img/goods" + id + ".png");
            g.putIfAbsent("goods_detail", "img/detail" + id + "a.png,img/detail" + id + "b.png");
        }
        flatten(seed.l("regions"), regions, "id", 0, 1);
        flatten(seed.l("article_categories"), articleCats, "cat_id", 0, 1);
        for (M a : addresses) names(a);
        for (M o : orders) {
            o.put("order_id", "" + ++seq);
            o.put("order_sn", "WL" + o.s("add_time") + seq);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this);
        server.start();
    }

    /**
     * Tree rows with children "c" become flat rows with parent_id and level (1 at the top).
     */
    private static void flatten(List<M> tree, List<M> into, String idKey, int parent, int level) {
        for (M m : tree) {
            m.put("parent_id", parent);
            m.put("level", level);
            into.add(m);
            if (m.get("c") != null) flatten(list(m.remove("c")), into, idKey, m.i(idKey), level + 1);
        }
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().replaceAll("^/+|\\?$", "");
        byte[] out;
        String type = "application/json; charset=utf-8";
        int status = 200;
        try {
            if (path.startsWith("img/")) {
                out = png(path);
                type = "image/png";
            } else {
                out = json(route(path, params(ex))).getBytes(UTF_8);
            }
        } catch (Fail f) {
            out = json(M.of("code", "0", "msg", f.getMessage(), "data", null)).getBytes(UTF_8);
        } catch (RuntimeException e) {
            status = e instanceof UnsupportedOperationException ? 404 : 400;
            out = json(M.of("code", "0", "msg", e.toString(), "data", null)).getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        ex.getResponseBody().write(out);
        ex.close();
    }

    /**
     * Query, form and multipart fields in one map.
     */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new LinkedHashMap<>();
        decode(ex.getRequestURI().getRawQuery(), p);
        String ct = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = ex.getRequestBody().readAllBytes();
        if (ct != null && ct.startsWith("multipart/")) {
            String bnd = "--" + ct.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1");
            for (String part : new String(body, ISO_8859_1).split(Pattern.quote(bnd))) {
                int h = part.indexOf("\r\n\r\n");
                Matcher m = NAME.matcher(part);
                if (h < 0 || !m.find() || m.start() > h) continue;
                p.put(m.group(1), new String(part.substring(h + 4, part.length() - 2).getBytes(ISO_8859_1), UTF_8));
            }
        } else {
            decode(new String(body, UTF_8), p);
        }
        return p;
    }

    private static void decode(String q, Map<String, String> p) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int e = kv.indexOf('=');
            if (e > 0) p.put(URLDecoder.decode(kv.substring(0, e), UTF_8), URLDecoder.decode(kv.substring(e + 1), UTF_8));
        }
    }

    private Object route(String path, Map<String, String> p) {
        switch (path) {
            case "v1/register/login": {
                M u = find(users, "user_name", p.get("user_name"));
                if (u == null || !u.s("password").equals(p.get("password"))) throw new Fail("用户名或密码错误");
                return ok(userOut(u), "登录成功");
            }
            case "v1/personal/personal": {
                M u = user(p);
                if (p.containsKey("nickname")) u.put("nickname", p.get("nickname"));
                return ok(userOut(u), "成功");
            }
            case "v1/index/banner":
                return ok(((List<?>) seed.get("banners")).stream().map(s -> M.of("ad_code", s)).collect(Collectors.toList()), "成功");
            case "v1/index/coupon":
                return ok(seed.get("coupon_html"), "成功");
            case "v1/index/keyword":
                return ok(seed.get("keywords"), "成功");
            case "v1/personal/about":
                return ok(seed.get("about"), "成功");
            case "v1/personal/warp":
                return ok(seed.get("stores"), "成功");
            case "v1/goods/category":
                return ok(seed.get("categories"), "成功");
            case "v1/goods/index":
                return okList(page(index(p), p), "没有更多商品了");
            case "v1/goods/detail":
                return ok(detail(goods(p), user(p)), "成功");
            case "v2/goods/change_spec": {
                M g = goods(p);
                return ok(spec(g, p.get("key"), p.get("width"), p.get("height"), p.get("size")), "成功");
            }
            case "v2/goods/addcart":
                return addCart(user(p), goods(p), p);
            case "v1/cart/cartList":
                return okList(where(cart, "user_id", user(p).s("user_id")), "购物车还是空的");
            case "v1/personal/order_cart_list":
                return okList(selected(user(p)), "没有选中的商品");
            case "v1/cart/cart_number": {
                M line = find(cart, "id", p.get("id"));
                if (line == null) throw new Fail("商品不在购物车中");
                int n = line.i("goods_num") + ("1".equals(p.get("type")) ? 1 : -1);
                if (n < 1) throw new Fail("数量不能少于1");
                line.put("goods_num", n);
                return ok(null, "成功");
            }
            case "v1/cart/cart_change":
                for (M line : lines(user(p), p)) line.put("selected", "1".equals(p.get("type")) ? 1 : 0);
                return ok(null, "成功");
            case "v1/cart/delete": {
                List<M> gone = lines(user(p), p);
                if (gone.isEmpty()) throw new Fail("请选择商品");
                cart.removeAll(gone);
                return ok(null, "删除成功");
            }
            case "v1/cart/cart3":
                return submit(user(p), p);
            case "v1/personal/order_list": {
                String type = p.getOrDefault("type", "");
                List<M> l = where(orders, "user_id", user(p).s("user_id")).stream()
                        .filter(o -> type.isEmpty() || type.equals(o.s("order_status")))
                        .sorted(Comparator.comparingDouble(o -> -o.d("add_time"))).collect(Collectors.toList());
                return okList(page(l, p), "暂无订单");
            }
            case "v1/personal/order_sure": {
                M o = find(where(orders, "user_id", user(p).s("user_id")), "order_id", p.get("order_id"));
                if (o == null || !"1".equals(o.s("order_status"))) throw new Fail("该订单不能确认收货");
                o.put("order_status", "2");
                return ok(null, "已确认收货");
            }
            case "v1/personal/couponList": {
                String uid = user(p).s("user_id");
                return okList(coupons.stream().filter(c -> !usedCoupons.contains(uid + "|" + c.s("id")))
                        .collect(Collectors.toList()), "暂无优惠券");
            }
            case "v1/personal/collect_list": {
                String uid = user(p).s("user_id");
                return okList(page(where(collects, "user_id", uid).stream().map(c -> find(goods, "goods_id", c.s("goods_id")))
                        .collect(Collectors.toList()), p), "暂无收藏");
            }
            case "v1/personal/collect_add": {
                M g = goods(p), c = collect(user(p), g);
                if (c != null) {
                    collects.remove(c);
                    return ok(null, "已取消收藏");
                }
                collects.add(0, M.of("user_id", user(p).s("user_id"), "goods_id", g.s("goods_id")));
                return ok(null, "收藏成功");
            }
            case "v1/personal/address_list":
                return okList(where(addresses, "user_id", user(p).s("user_id")), "暂无收货地址");
            case "v1/personal/address_add":
                return saveAddress(user(p), p);
            case "v1/personal/address_del": {
                M a = find(where(addresses, "user_id", user(p).s("user_id")), "address_id", p.get("address_id"));
                if (a == null) throw new Fail("地址不存在");
                addresses.remove(a);
                return ok(null, "删除成功");
            }
            case "v1/personal/region":
                return okList(where(regions, "parent_id", p.get("parent_id")).stream()
                        .map(r -> M.of("id", r.get("id"), "name", r.get("name"), "level", r.get("level")))
                        .collect(Collectors.toList()), "没有下级地区");
            case "v1/personal/article_category": {
                String parent = p.getOrDefault("parent_id", "");
                return okList(where(articleCats, "parent_id", parent.isEmpty() ? "0" : parent).stream()
                        .map(c -> M.of("cat_id", c.get("cat_id"), "cat_name", c.get("cat_name")))
                        .collect(Collectors.toList()), "暂无分类");
            }
            case "v1/personal/article": {
                M c = find(articleCats, "cat_id", p.get("cat_id"));
                if (c == null || c.get("content") == null) throw new Fail("暂无文章");
                return ok(M.of("content", c.get("content")), "成功");
            }
            default:
                throw new UnsupportedOperationException("no such endpoint: " + path);
        }
    }

    private static M ok(Object data, String msg) {
        return M.of("code", "1", "msg", msg, "data", data);
    }

    private static M okList(List<?> l, String emptyMsg) {
        if (l.isEmpty()) throw new Fail(emptyMsg);
        return ok(l, "成功");
    }

    @SuppressWarnings("unchecked")
    static List<M> list(Object o) {
        return (List<M>) o;
    }

    private static List<M> where(List<M> l, String k, Object v) {
        return l.stream().filter(m -> Objects.equals(m.s(k), String.valueOf(v))).collect(Collectors.toList());
    }

    private static M find(List<M> l, String k, Object v) {
        List<M> r = where(l, k, v);
        return r.isEmpty() ? null : r.get(0);
    }

    /**
     * Page "page" (from 0) of 10; without a page part, the first page.
     */
    private static List<M> page(List<M> l, Map<String, String> p) {
        String s = p.get("page");
        int from = (s == null || s.isEmpty() ? 0 : Integer.parseInt(s)) * 10;
        return from >= l.size() ? new ArrayList<>() : l.subList(from, Math.min(l.size(), from + 10));
    }

    private M user(Map<String, String> p) {
        M u = find(users, "user_id", p.get("user_id"));
        if (u == null) throw new Fail("请先登录");
        return u;
    }

    private M goods(Map<String, String> p) {
        M g = find(goods, "goods_id", p.get("goods_id"));
        if (g == null) throw new Fail("商品不存在");
        return g;
    }

    /**
     * The user without the password, with order_0 (awaiting shipment), order_1 (awaiting receipt)
     * and order_2 (all orders) counted from the user's orders.
     */
    private M userOut(M u) {
        M r = new M();
        r.putAll(u);
        r.remove("password");
        List<M> mine = where(orders, "user_id", u.s("user_id"));
        r.put("order_0", where(mine, "order_status", "0").size());
        r.put("order_1", where(mine, "order_status", "1").size());
        r.put("order_2", mine.size());
        return r;
    }

    /**
     * Goods rows for the index parts: cat_id_2 or cat_id, is_recommend, keyword, and one sort key
     * (sales_sum, shop_price or store_count: "1" high to low, "2" low to high).
     */
    private List<M> index(Map<String, String> p) {
        Stream<M> s = goods.stream();
        if (has(p, "cat_id_2")) s = s.filter(g -> g.s("cat_id_2").equals(p.get("cat_id_2")));
        if (has(p, "cat_id"))
            s = s.filter(g -> p.get("cat_id").equals(find(subCats, "id", g.s("cat_id_2")).s("parent")));
        if ("1".equals(p.get("is_recommend"))) s = s.filter(g -> g.i("is_recommend") == 1);
        if (has(p, "keyword")) s = s.filter(g -> g.s("goods_name").contains(p.get("keyword")));
        for (String k : new String[]{"sales_sum", "shop_price", "store_count"}) {
            if (!has(p, k)) continue;
            Comparator<M> c = Comparator.comparingDouble(g -> g.d(k));
            s = s.sorted("1".equals(p.get(k)) ? c.reversed() : c);
        }
        return s.collect(Collectors.toList());
    }

    private static boolean has(Map<String, String> p, String k) {
        return p.get(k) != null && !p.get(k).isEmpty();
    }

    private M collect(M u, M g) {
        return find(where(collects, "user_id", u.s("user_id")), "goods_id", g.s("goods_id"));
    }

    private M tpl(M g) {
        return (M) ((M) seed.get("templates")).get(g.s("tpl"));
    }

    private M detail(M g, M u) {
        M t = tpl(g);
        String key = t.l("change").stream().map(c -> c.l("type").get(0).s("id")).collect(Collectors.joining("_"));
        return M.of("goods", g,
                "goods_img", Arrays.asList(M.of("image_url", g.s("original_img")), M.of("image_url", "img/goods" + g.s("goods_id") + "b.png")),
                "attr", t.get("attr"), "change", t.get("change"), "size", t.get("size"),
                "spec", spec(g, key, null, null, null), "collect_status", collect(u, g) == null ? 0 : 1);
    }

    /**
     * The options named by a key of type ids ("1_4_7"), in the order of their groups.
     */
    private List<M> options(M g, String key) {
        List<M> all = tpl(g).l("change").stream().flatMap(c -> c.l("type").stream()
                .map(t -> M.of("id", t.get("id"), "item", c.s("name") + ":" + t.s("item"), "add", t.get("add"))))
                .collect(Collectors.toList());
        List<String> ids = Arrays.asList((key == null ? "" : key).split("_"));
        List<M> r = all.stream().filter(o -> ids.contains(o.s("id"))).collect(Collectors.toList());
        if (r.size() != new HashSet<>(ids).size()) throw new Fail("请选择规格");
        return r;
    }

    /**
     * Price of a key: shop_price plus each option's add, times width, height and ratio when they
     * are given.
     */
    private M spec(M g, String key, String width, String height, String sizeVal) {
        List<M> opts = options(g, key);
        key = opts.stream().map(o -> o.s("id")).sorted(Comparator.comparingInt(Integer::parseInt)).collect(Collectors.joining("_"));
        double unit = g.d("shop_price") + opts.stream().mapToDouble(o -> o.d("add")).sum();
        String gk = g.s("goods_id") + "|" + key;
        if (!items.contains(gk)) items.add(gk);
        return M.of("item_id", items.indexOf(gk) + 1, "price", money(unit * num(width) * num(height) * num(sizeVal)),
                "member_goods_price", "0", "spec_img", "img/spec" + g.s("goods_id") + "_" + key + ".png",
                "commission", g.s("commission"));
    }

    private static double num(String s) {
        return s == null || s.isEmpty() ? 1 : Double.parseDouble(s);
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /**
     * Parts: user_id, goods_id, item_id (from change_spec2), goods_num, size (a ratio id), width,
     * height. A line of the same goods and spec gets the number added.
     */
    private M addCart(M u, M g, Map<String, String> p) {
        String iid = p.get("item_id");
        if (iid == null || !iid.matches("\\d+") || Integer.parseInt(iid) > items.size()) throw new Fail("请选择规格");
        String[] gk = items.get(Integer.parseInt(iid) - 1).split("\\|");
        if (!gk[0].equals(g.s("goods_id"))) throw new Fail("请选择规格");
        M size = has(p, "size") ? find(tpl(g).l("size"), "id", p.get("size")) : null;
        String w = p.get("width"), h = p.get("height");
        M spec = spec(g, gk[1], w, h, size == null ? null : size.s("size_val"));
        String name = options(g, gk[1]).stream().map(o -> o.s("item")).collect(Collectors.joining(" "))
                + (has(p, "width") ? " 宽:" + w : "") + (has(p, "height") ? " 高:" + h : "")
                + (size == null ? "" : " 规格:" + size.s("size_name"));
        int n = Math.max(1, p.containsKey("goods_num") ? Integer.parseInt(p.get("goods_num")) : 1);
        M line = find(where(where(cart, "user_id", u.s("user_id")), "goods_id", g.s("goods_id")), "spec_key_name", name);
        if (line != null) {
            line.put("goods_num", line.i("goods_num") + n);
        } else {
            cart.add(M.of("id", ++seq, "user_id", u.i("user_id"), "goods_id", g.i("goods_id"), "goods_name", g.s("goods_name"),
                    "goods_num", n, "member_goods_price", spec.s("price"), "selected", 1, "spec_key_name", name,
                    "spec_img", spec.s("spec_img"), "original_img", g.s("original_img")));
        }
        return ok(null, "已添加到购物车");
    }

    private List<M> selected(M u) {
        return where(where(cart, "user_id", u.s("user_id")), "selected", 1);
    }

    /**
     * The user's cart lines named by the comma-joined cart_ids part.
     */
    private List<M> lines(M u, Map<String, String> p) {
        List<String> ids = Arrays.asList(p.getOrDefault("cart_ids", "").split(","));
        return where(cart, "user_id", u.s("user_id")).stream().filter(l -> ids.contains(l.s("id"))).collect(Collectors.toList());
    }

    /**
     * cart3: an order from the selected lines to address_id, less the coupon_id coupon when its
     * condition is at most the total (an unmet coupon is not applied); the lines leave the cart.
     */
    private M submit(M u, Map<String, String> p) {
        List<M> sel = selected(u);
        if (sel.isEmpty()) throw new Fail("没有选中的商品");
        M a = find(where(addresses, "user_id", u.s("user_id")), "address_id", p.get("address_id"));
        if (a == null) throw new Fail("请选择收货地址");
        double total = sel.stream().mapToDouble(l -> l.i("goods_num") * l.d("member_goods_price")).sum();
        String uid = u.s("user_id");
        M c = find(coupons, "id", p.get("coupon_id"));
        if (c != null && !usedCoupons.contains(uid + "|" + c.s("id")) && c.d("condition") <= total) {
            total -= c.d("money");
            usedCoupons.add(uid + "|" + c.s("id"));
        }
        long now = System.currentTimeMillis() / 1000;
        M o = M.of("order_id", "" + ++seq, "order_sn", "WL" + now + seq, "user_id", u.i("user_id"), "order_status", "0",
                "add_time", now, "total_amount", money(total), "address_id", a.get("address_id"), "user_note", p.get("user_note"),
                "goods_name", sel.stream().map(l -> l.s("goods_name")).collect(Collectors.joining(",")),
                "original_img", sel.get(0).s("spec_img"), "goods_num", sel.stream().mapToInt(l -> l.i("goods_num")).sum());
        orders.add(o);
        cart.removeAll(sel);
        return ok(M.of("order_id", o.get("order_id"), "order_sn", o.get("order_sn")), "提交订单成功");
    }

    /**
     * address_add: type "1" adds, any other type edits address_id. A default address makes the
     * user's others not default.
     */
    private M saveAddress(M u, Map<String, String> p) {
        M a;
        if ("1".equals(p.get("type"))) {
            addresses.add(a = M.of("address_id", ++seq, "user_id", u.i("user_id")));
        } else {
            a = find(where(addresses, "user_id", u.s("user_id")), "address_id", p.get("address_id"));
            if (a == null) throw new Fail("地址不存在");
        }
        for (String k : new String[]{"consignee", "mobile", "province", "city", "district", "address"}) a.put(k, p.get(k));
        a.put("is_default", "1".equals(p.get("is_default")) ? 1 : 0);
        if (a.i("is_default") == 1)
            for (M o : where(addresses, "user_id", u.s("user_id"))) if (o != a) o.put("is_default", 0);
        names(a);
        return ok(null, "保存成功");
    }

    private void names(M a) {
        for (String k : new String[]{"province", "city", "district"}) {
            M r = find(regions, "id", a.s(k));
            a.put(k + "_name", r == null ? "" : r.s("name"));
        }
    }

    private static byte[] png(String name) {
        BufferedImage im = new BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) im.getRaster().getDataBuffer()).getData(), 0x404040 + (name.hashCode() & 0x9f9f9f));
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        try {
            ImageIO.write(im, "png", o);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return o.toByteArray();
    }

    static String json(Object o) {
        if (o == null) return "null";
        if (o instanceof Map || o instanceof Collection) {
            boolean map = o instanceof Map;
            StringJoiner j = new StringJoiner(",", map ? "{" : "[", map ? "}" : "]");
            if (map) for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) j.add(json(e.getKey()) + ":" + json(e.getValue()));
            else for (Object v : (Collection<?>) o) j.add(json(v));
            return j.toString();
        }
        if (o instanceof Number || o instanceof Boolean) return o.toString();
        StringBuilder b = new StringBuilder("\"");
        for (char c : o.toString().toCharArray())
            b.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
        return b.append('"').toString();
    }

    /**
     * Reads JSON into M, ArrayList, String, Long, Double, Boolean and null.
     */
    static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        private char ws() {
            while (Character.isWhitespace(s.charAt(i))) i++;
            return s.charAt(i);
        }

        private boolean more(char end) {
            char c = ws();
            i++;
            if (c == ',' || c == end) return c == ',';
            throw new IllegalArgumentException("bad JSON at " + i);
        }

        Object val() {
            char c = ws();
            if (c == '{') {
                M m = new M();
                i++;
                if (ws() == '}') i++;
                else do {
                    String k = (String) val();
                    ws();
                    i++;
                    m.put(k, val());
                } while (more('}'));
                return m;
            }
            if (c == '[') {
                List<Object> l = new ArrayList<>();
                i++;
                if (ws() == ']') i++;
                else do l.add(val()); while (more(']'));
                return l;
            }
            if (c == '"') {
                StringBuilder b = new StringBuilder();
                for (i++; (c = s.charAt(i++)) != '"'; b.append(c)) {
                    if (c != '\\') continue;
                    c = s.charAt(i++);
                    if (c == 'u') {
                        c = (char) Integer.parseInt(s.substring(i, i + 4), 16);
                        i += 4;
                    } else if (c == 'n') c = '\n';
                    else if (c == 't') c = '\t';
                }
                return b.toString();
            }
            int j = i;
            while (i < s.length() && ",]} \t\r\n".indexOf(s.charAt(i)) < 0) i++;
            String t = s.substring(j, i);
            if (t.equals("true") || t.equals("false")) return Boolean.valueOf(t);
            if (t.equals("null")) return null;
            return t.matches("-?\\d+") ? (Object) Long.valueOf(t) : Double.valueOf(t);
        }
    }
}
