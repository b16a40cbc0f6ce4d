// Backend replacement, shop part: instruments, cart, orders, payment and logistics.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.HttpURLConnection;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Registers this part's paths on the router; state in fields, seeded by Json.seed("shop").
 * Store, reviews, favorites, shares, cart, shop orders (order/index, customer/order), course orders
 * (api/cart/add, api/order/*), coupon prices and pay. The user part keeps the wallet, addresses and
 * coupons: the balance is the user record's "balance" (payments go into UserApi.logBalance), and
 * addresses and coupons are read through the user part's own endpoints.
 */
public class ShopApi {

    private static final String P = "app-parent/";
    private static final int PER = 2;
    /** Seconds an unpaid order waits for payment. */
    private static final long PAY_WINDOW = 1800;

    private final JsonObject index;
    private final List<JsonObject> categories, stores, products, articles, reviews, orders;
    private final Map<String, Set<String>> favorites = new HashMap<>(), articleLikes = new HashMap<>(), reviewLikes = new HashMap<>();
    /** user id → cart: "lines" [{item_id, product_id, qty}], "address_id". */
    private final Map<String, JsonObject> carts = new HashMap<>();
    /** user id → the coupons used on orders here. */
    private final Map<String, Set<String>> usedCoupons = new HashMap<>();
    private int nextId = 100;

    ShopApi(Router r) {
        JsonObject seed = Json.seed("shop");
        index = seed.getAsJsonObject("index");
        categories = Json.list(seed, "categories");
        stores = Json.list(seed, "stores");
        products = Json.list(seed, "products");
        articles = Json.list(seed, "articles");
        reviews = Json.list(seed, "reviews");
        orders = Json.list(seed, "orders");
        for (JsonObject o : orders) o.addProperty("time", System.currentTimeMillis());

        on(r, "GET", "store/index/index", this::storeIndex);
        on(r, "GET", "store/index/articlelist", req -> articlePage(req.page(), uid(req)));
        on(r, "GET", "store/index/articledetail", this::articleDetail);
        on(r, "POST", "store/index/articlelike", this::articleLike);
        on(r, "GET", "store/index/share", this::share);
        on(r, "GET", "store/index/info", this::storeInfo);
        on(r, "GET", "store/category/index", this::categoryHome);
        on(r, "GET", "store/search/category", req -> productList(Json.where(products, "category", req.get("category", "")), req.page()));
        on(r, "GET", "store/search/store", req -> productList(Json.where(products, "store_id", req.get("store_id", "")), req.page()));
        on(r, "GET", "store/search/keyword", this::searchKeyword);
        on(r, "GET", "store/product/detail", this::productDetail);
        on(r, "POST", "catalog/product/favorite", this::favorite);
        on(r, "GET", "catalog/reviewproduct/lists", this::reviewList);
        on(r, "POST", "catalog/reviewproduct/addreview", this::addReview);
        on(r, "POST", "catalog/reviewproduct/like", this::likeReview);
        on(r, "POST", "checkout/cart/add", this::cartAdd);
        on(r, "POST", "checkout/cart/updateinfo", this::cartUpdate);
        on(r, "POST", "checkout/cart/updateaddress", this::cartAddress);
        on(r, "POST", "checkout/cart/index", this::cartIndex);
        on(r, "GET", "checkout/cart/couponlist", this::cartCoupons);
        on(r, "POST", "order/index/orderbycart", this::orderByCart);
        on(r, "GET", "customer/order/view", this::orderView);
        on(r, "POST", "order/index/ordercancel", this::orderCancel);
        on(r, "POST", "order/index/orderconfirm", this::orderConfirm);
        on(r, "POST", "order/index/orderremove", this::orderRemove);
        on(r, "GET", "customer/order/orderkuaidi", this::logistics);
        on(r, "POST", "api/cart/add", this::coursePreview);
        on(r, "POST", "api/order/buy", this::courseBuy);
        on(r, "POST", "api/Order/disposeCouponuser", this::couponPrice);
        on(r, "POST", "api/order/pay", this::pay);
        on(r, "POST", "api/order/myorder", this::myOrders);
        on(r, "POST", "api/order/detail", this::courseDetail);
        on(r, "POST", "api/order/delete", this::courseDelete);
    }

    /** One lock for the whole shop state. */
    private void on(Router r, String method, String path, Router.Handler h) {
        r.route(method, P + path, req -> {
            synchronized (this) {
                return h.handle(req);
            }
        });
    }

    // ---- store ----

    private Object storeIndex(Req req) {
        JsonObject o = index.deepCopy();
        o.add("articleList", articlePage(1, uid(req)));
        JsonArray tabs = new JsonArray();
        for (JsonObject c : categories) tabs.add(obj("alias_name", Json.str(c, "alias_name"), "id", Json.str(c, "id"), "position", Json.str(c, "position")));
        o.add("categoryArr", tabs);
        return o;
    }

    /** ArticleListModel: pageIndex, pageTotal, list of ArticleItem with this user's is_like. */
    private JsonObject articlePage(int page, String uid) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject a : articles) {
            JsonObject i = obj("artcile_id", Json.str(a, "artcile_id"), "title", Json.str(a, "title"), "like_count", Json.str(a, "like_count"),
                    "is_like", liked(articleLikes, Json.str(a, "artcile_id"), uid));
            i.add("img", a.get("img").deepCopy());
            items.add(i);
        }
        return paged(items, page, "list");
    }

    private Object articleDetail(Req req) {
        JsonObject a = find(articles, "artcile_id", req.get("article_id", ""), "文章不存在");
        JsonObject info = obj("title", Json.str(a, "title"), "content", Json.str(a, "content"), "author", Json.str(a, "author"),
                "created_at", Json.str(a, "created_at"), "is_like", liked(articleLikes, Json.str(a, "artcile_id"), uid(req)),
                "review_count", String.valueOf(reviewsOf(Json.str(a, "artcile_id"), "article").size()));
        JsonArray related = new JsonArray();
        for (JsonElement id : a.getAsJsonArray("relationProduct")) {
            for (JsonObject p : Json.where(products, "product_id", id.getAsString())) related.add(item(p));
        }
        JsonObject o = new JsonObject();
        o.add("articleInfo", info);
        o.add("relationProduct", related);
        return o;
    }

    /** Like toggles: status "1" liked now, "0" not. */
    private Object articleLike(Req req) {
        String uid = uid(req.user());
        JsonObject a = find(articles, "artcile_id", req.get("article_id", ""), "文章不存在");
        boolean on = toggle(articleLikes, Json.str(a, "artcile_id"), uid);
        a.addProperty("like_count", String.valueOf(Math.max(0, Integer.parseInt(Json.str(a, "like_count")) + (on ? 1 : -1))));
        return obj("status", on ? "1" : "0", "like_count", Json.str(a, "like_count"));
    }

    /** ShareModel of a product (goodsDetail), a diary article (goodArticle) or a store (shopDetail). */
    private Object share(Req req) {
        String type = req.get("type", ""), id = req.get("user_id", "");
        JsonObject o;
        if ("goodsDetail".equals(type)) {
            JsonObject p = find(products, "product_id", id, "商品不存在");
            o = obj("title", Json.str(p, "name"), "description", "¥" + price(p) + " " + Json.str(p, "name"), "cover_image", first(p, "product_img"), "store_id", Json.str(p, "store_id"));
        } else if ("goodArticle".equals(type)) {
            JsonObject a = find(articles, "artcile_id", id, "文章不存在");
            o = obj("title", Json.str(a, "title"), "description", Json.str(a, "author") + "的乐器日记", "cover_image", first(a, "img"), "store_id", "");
        } else if ("shopDetail".equals(type)) {
            JsonObject s = find(stores, "id", id, "店铺不存在");
            o = obj("title", Json.str(s, "store_name"), "description", "来八音逛逛" + Json.str(s, "store_name"), "cover_image", Json.str(s, "store_log"), "store_id", id);
        } else {
            throw new ApiError("400", "分享类型错误");
        }
        o.addProperty("jumplink", System.getProperty("bayin.frontHost", "") + "share/" + type + "/" + id + ".html");
        return o;
    }

    /** ShopStoreModel: storeInfo and the first page of its products. */
    private Object storeInfo(Req req) {
        JsonObject s = find(stores, "id", req.get("store_id", ""), "店铺不存在");
        List<JsonObject> own = Json.where(products, "store_id", Json.str(s, "id"));
        JsonObject info = s.deepCopy();
        info.addProperty("product_count", String.valueOf(own.size()));
        JsonObject o = new JsonObject();
        o.add("storeInfo", info);
        o.add("productList", paged(items(own), 1, "list"));
        return o;
    }

    /** ShopHomeModel of a category: headerInfo and the first page of its products. */
    private Object categoryHome(Req req) {
        JsonObject c = find(categories, "id", req.get("category", ""), "分类不存在");
        JsonObject head = obj("header_img", Json.str(c, "header_img"), "title", Json.str(c, "title"), "intor", Json.str(c, "intor"), "jump_url", Json.str(c, "jump_url"));
        head.add("recommend", c.get("recommend").deepCopy());
        JsonObject o = new JsonObject();
        o.add("headerInfo", head);
        o.add("productList", paged(items(Json.where(products, "category", Json.str(c, "id"))), 1, "list"));
        return o;
    }

    private Object searchKeyword(Req req) {
        String kw = req.get("keyword", "").trim();
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject p : products) if (Json.str(p, "name").contains(kw)) hits.add(p);
        return productList(hits, req.page());
    }

    /** ProductListModel: pageIndex, pageTotal, productList. */
    private JsonObject productList(List<JsonObject> found, int page) {
        return paged(items(found), page, "productList");
    }

    /** ShopDetailModel: productInfo with this user's collect flag, thinkArr the other products of its category. */
    private Object productDetail(Req req) {
        JsonObject p = find(products, "product_id", req.get("product_id", ""), "商品不存在");
        JsonObject info = p.deepCopy();
        info.remove("category");
        info.addProperty("collect", liked(favorites, uid(req), Json.str(p, "product_id")));
        info.addProperty("is_in_stock", Integer.parseInt(Json.str(p, "qty")) > 0 ? "1" : "0");
        List<JsonObject> think = new ArrayList<>();
        for (JsonObject o : Json.where(products, "category", Json.str(p, "category"))) if (o != p) think.add(o);
        JsonObject o = new JsonObject();
        o.add("productInfo", info);
        o.add("thinkArr", Json.array(items(think)));
        return o;
    }

    /** Favorite toggles: collect "1" collected now, "0" not. */
    private Object favorite(Req req) {
        String uid = uid(req.user());
        JsonObject p = find(products, "product_id", req.get("product_id", ""), "商品不存在");
        return obj("collect", toggle(favorites, uid, Json.str(p, "product_id")) ? "1" : "0");
    }

    // ---- reviews (user_id is the product, article or review id) ----

    private List<JsonObject> reviewsOf(String target, String type) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject v : reviews) if (target.equals(Json.str(v, "product_id")) && type.equals(Json.str(v, "type"))) out.add(0, v);
        return out;
    }

    /** CommentListModel, newest first, with this user's is_like. */
    private Object reviewList(Req req) {
        String uid = uid(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject v : reviewsOf(req.get("user_id", ""), req.get("type", "product"))) {
            JsonObject c = v.deepCopy();
            c.remove("type");
            c.addProperty("is_like", liked(reviewLikes, Json.str(v, "id"), uid));
            rows.add(c);
        }
        JsonObject o = paged(rows, req.page(), "commentList");
        o.addProperty("count", String.valueOf(rows.size()));
        return o;
    }

    private Object addReview(Req req) {
        JsonObject u = req.user();
        String type = req.get("type", "product"), target = req.need("user_id", "评论对象不存在");
        find("article".equals(type) ? articles : products, "article".equals(type) ? "artcile_id" : "product_id", target, "评论对象不存在");
        String content = req.need("review_content", "请输入评论内容");
        String id = String.valueOf(nextId++);
        reviews.add(obj("id", id, "user_id", uid(u), "product_id", target, "type", type, "name", Json.str(u, "nickname"),
                "avatar_img", Json.str(u, "avatar_img"), "rate_star", req.get("selectStar", "5"), "review_content", content,
                "like_count", "0", "review_date", new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
        return new Router.Reply("评论成功", obj("id", id));
    }

    private Object likeReview(Req req) {
        String uid = uid(req.user());
        JsonObject v = find(reviews, "id", req.get("user_id", ""), "评论不存在");
        boolean on = toggle(reviewLikes, Json.str(v, "id"), uid);
        v.addProperty("like_count", String.valueOf(Math.max(0, Integer.parseInt(Json.str(v, "like_count")) + (on ? 1 : -1))));
        return obj("is_like", on ? "1" : "0", "like_count", Json.str(v, "like_count"));
    }

    // ---- cart ----

    private JsonObject cart(String uid) {
        return carts.computeIfAbsent(uid, k -> {
            JsonObject c = new JsonObject();
            c.add("lines", new JsonArray());
            c.addProperty("address_id", "");
            return c;
        });
    }

    private static List<JsonObject> lines(JsonObject cart) {
        return Json.list(cart, "lines");
    }

    /** Adds QTY of a product, as a new first line or onto its line (which moves first). */
    private Object cartAdd(Req req) {
        JsonObject cart = cart(uid(req.user()));
        JsonObject p = find(products, "product_id", req.get("product_id", ""), "商品不存在");
        int qty = req.num("qty", 1);
        if (qty < 1) throw new ApiError("400", "请选择购买数量");
        JsonObject line = null;
        JsonArray kept = new JsonArray();
        for (JsonObject l : lines(cart)) {
            if (Json.str(l, "product_id").equals(Json.str(p, "product_id"))) line = l;
            else kept.add(l);
        }
        int now = line == null ? 0 : Integer.parseInt(Json.str(line, "qty"));
        stock(p, now + qty);
        if (line == null) line = obj("item_id", String.valueOf(nextId++), "product_id", Json.str(p, "product_id"));
        line.addProperty("qty", String.valueOf(now + qty));
        JsonArray all = new JsonArray();
        all.add(line);
        all.addAll(kept);
        cart.add("lines", all);
        return new Router.Reply("加入购物车成功", obj("item_id", Json.str(line, "item_id"), "items_count", String.valueOf(all.size())));
    }

    /** up_type add_one, less_one (a line at 0 goes) or remove. */
    private Object cartUpdate(Req req) {
        JsonObject cart = cart(uid(req.user()));
        JsonObject line = find(lines(cart), "item_id", req.get("item_id", ""), "商品不在购物车中");
        int qty = Integer.parseInt(Json.str(line, "qty"));
        String type = req.get("up_type", "");
        if ("add_one".equals(type)) stock(find(products, "product_id", Json.str(line, "product_id"), "商品不存在"), ++qty);
        else if ("less_one".equals(type)) qty--;
        else if ("remove".equals(type)) qty = 0;
        else throw new ApiError("400", "操作类型错误");
        line.addProperty("qty", String.valueOf(qty));
        if (qty <= 0) cart.getAsJsonArray("lines").remove(line);
        return new Router.Reply("修改成功", null);
    }

    private Object cartAddress(Req req) {
        JsonObject u = req.user();
        JsonObject a = address(req, req.need("address_id", "请选择收货地址"));
        if (a == null) throw new ApiError("400", "地址不存在");
        cart(uid(u)).addProperty("address_id", Json.str(a, "address_id"));
        return new Router.Reply("修改成功", null);
    }

    /** The user's address with ID, or with ID "" the default one; null when none. */
    private static JsonObject address(Req req, String id) {
        List<JsonObject> all = Json.list(userPart(req, "customer/address/index").getAsJsonObject(), "addressList");
        for (JsonObject a : all) if (id.isEmpty() ? "1".equals(Json.str(a, "is_default")) : id.equals(Json.str(a, "address_id"))) return a;
        return null;
    }

    /** IndexCartModel: cartInfo (totals, products), addressInfo (chosen or default, else {}), couponInfo, currency. */
    private Object cartIndex(Req req) {
        JsonObject u = req.user();
        JsonObject cart = cart(uid(u));
        JsonObject products = cartProducts(lines(cart));
        BigDecimal total = money(Json.str(products, "total"));
        products.remove("total");
        JsonObject info = obj("cart_id", uid(u), "product_total", fmt(total), "coupon_code", "", "coupon_cost", "0.00", "shipping_cost", "0.00",
                "grand_total", fmt(total), "items_count", String.valueOf(lines(cart).size()), "payment_method", "", "shipping_method", "");
        info.add("products", products);
        JsonObject a = address(req, Json.str(cart, "address_id"));
        int usable = usableCoupons(req, total).size();
        JsonObject o = new JsonObject();
        o.add("cartInfo", info);
        o.add("addressInfo", a == null ? new JsonObject() : a.deepCopy());
        o.add("couponInfo", obj("enable", usable > 0 ? "1" : "0", "Couponcount", String.valueOf(usable), "CouponInfo", usable > 0 ? "有" + usable + "张优惠券可用" : "暂无可用优惠券"));
        o.add("currency", obj("code", "CNY", "symbol", "￥", "rate", "1"));
        return o;
    }

    /** ProductsModel of LINES (product_total of a line is the stock), plus "total" of the rows. */
    private JsonObject cartProducts(List<JsonObject> lines) {
        JsonArray rows = new JsonArray();
        BigDecimal total = BigDecimal.ZERO;
        String platform = "";
        for (JsonObject l : lines) {
            JsonObject p = find(products, "product_id", Json.str(l, "product_id"), "商品不存在");
            BigDecimal row = money(price(p)).multiply(new BigDecimal(Json.str(l, "qty")));
            total = total.add(row);
            if (platform.isEmpty()) platform = Json.str(find(stores, "id", Json.str(p, "store_id"), "店铺不存在"), "store_name");
            rows.add(obj("product_id", Json.str(p, "product_id"), "item_id", Json.str(l, "item_id"), "name", Json.str(p, "name"), "img_url", first(p, "product_img"),
                    "product_price", price(p), "product_row_price", fmt(row), "qty", Json.str(l, "qty"), "product_total", Json.str(p, "qty"), "active", "1"));
        }
        JsonObject o = obj("Shopping_platform", platform, "total", fmt(total));
        o.add("productsList", rows);
        return o;
    }

    /** List of CouponList: the user's unused coupons that the cart total reaches. */
    private Object cartCoupons(Req req) {
        String uid = uid(req.user());
        BigDecimal total = money(Json.str(cartProducts(lines(cart(uid))), "total"));
        JsonArray out = new JsonArray();
        for (JsonObject c : usableCoupons(req, total)) {
            out.add(obj("coupon_id", Json.str(c, "id"), "coupon_code", Json.str(c, "id"), "coupon_name", Json.str(c, "title"), "coupon_description", Json.str(c, "condition"),
                    "discount", Json.str(c, "coupon_sum"), "type", Json.str(c, "coupontype_id"), "expiration_date", Json.str(c, "time")));
        }
        return out;
    }

    // ---- shop orders ----

    private JsonObject order(JsonObject user, String key, String value) {
        for (JsonObject o : orders) if (value.equals(Json.str(o, key)) && uid(user).equals(Json.str(o, "user_id"))) return o;
        throw new ApiError("400", "订单不存在");
    }

    /** PayInfoModel of the unpaid order INCREMENT_ID; without it, a new order made from the cart (which empties). */
    private Object orderByCart(Req req) {
        JsonObject u = req.user();
        String inc = req.get("increment_id", "");
        JsonObject o;
        if (!inc.isEmpty()) {
            o = order(u, "increment_id", inc);
            if (!"payment_pending".equals(Json.str(o, "order_status"))) throw new ApiError("400", "订单状态已变更");
        } else {
            JsonObject cart = cart(uid(u));
            List<JsonObject> lines = lines(cart);
            if (lines.isEmpty()) throw new ApiError("400", "购物车为空");
            JsonObject a = address(req, Json.str(cart, "address_id"));
            if (a == null) throw new ApiError("400", "请先完善地址信息");
            for (JsonObject l : lines) stock(find(products, "product_id", Json.str(l, "product_id"), "商品不存在"), Integer.parseInt(Json.str(l, "qty")));
            String total = Json.str(cartProducts(lines), "total");
            String id = String.valueOf(nextId++);
            o = obj("kind", "shop", "user_id", uid(u), "order_id", id, "increment_id", "11" + String.format("%08d", Integer.parseInt(id)),
                    "order_status", "payment_pending", "created_at", now(), "customer_firstname", Json.str(a, "first_name") + Json.str(a, "last_name"),
                    "customer_telephone", Json.str(a, "telephone"), "customer_address_street1", Json.str(a, "street1"),
                    "customer_address_street2", Json.str(a, "street2"), "is_default", Json.str(a, "is_default"),
                    "subtotal", total, "subtotal_with_discount", "0.00", "grand_total", total, "message", "请在30分钟内完成支付");
            o.addProperty("time", System.currentTimeMillis());
            JsonArray kept = new JsonArray();
            for (JsonObject l : lines) {
                JsonObject p = find(products, "product_id", Json.str(l, "product_id"), "商品不存在");
                p.addProperty("qty", String.valueOf(Integer.parseInt(Json.str(p, "qty")) - Integer.parseInt(Json.str(l, "qty"))));
                kept.add(obj("product_id", Json.str(l, "product_id"), "qty", Json.str(l, "qty")));
            }
            o.add("lines", kept);
            orders.add(o);
            cart.add("lines", new JsonArray());
            BackendServer.log("shop order " + Json.str(o, "increment_id") + " ¥" + total);
        }
        List<JsonObject> lines = Json.list(o, "lines");
        String name = Json.str(find(products, "product_id", Json.str(lines.get(0), "product_id"), "商品不存在"), "name");
        return obj("order_id", Json.str(o, "order_id"), "increment_id", Json.str(o, "increment_id"), "grand_total", Json.str(o, "grand_total"),
                "name", lines.size() > 1 ? name + "等" + lines.size() + "件商品" : name, "remaining", String.valueOf(remaining(o)), "requestUrl", "");
    }

    /** OrderListModel with "order" (OrderDetailModel). */
    private Object orderView(Req req) {
        JsonObject o = order(req.user(), "order_id", req.get("order_id", "")).deepCopy();
        JsonObject products = cartProducts(Json.list(o, "lines"));
        products.remove("total");
        for (String k : new String[]{"kind", "user_id", "lines", "kuaidi", "time"}) o.remove(k);
        o.add("products", products);
        o.addProperty("items_count", String.valueOf(products.getAsJsonArray("productsList").size()));
        JsonObject out = new JsonObject();
        out.add("order", o);
        return out;
    }

    private Object orderCancel(Req req) {
        JsonObject o = order(req.user(), "increment_id", req.get("increment_id", ""));
        if (!"payment_pending".equals(Json.str(o, "order_status"))) throw new ApiError("400", "当前订单不可取消");
        for (JsonObject l : Json.list(o, "lines")) {
            JsonObject p = find(products, "product_id", Json.str(l, "product_id"), "商品不存在");
            p.addProperty("qty", String.valueOf(Integer.parseInt(Json.str(p, "qty")) + Integer.parseInt(Json.str(l, "qty"))));
        }
        o.addProperty("order_status", "canceled");
        o.addProperty("message", "订单已取消");
        return new Router.Reply("取消成功", null);
    }

    private Object orderConfirm(Req req) {
        JsonObject o = order(req.user(), "increment_id", req.get("increment_id", ""));
        if (!"dispatched".equals(Json.str(o, "order_status"))) throw new ApiError("400", "当前订单不可确认收货");
        o.addProperty("order_status", "completed");
        o.addProperty("message", "订单已完成");
        JsonObject k = o.getAsJsonObject("kuaidi");
        if (k != null) {
            k.addProperty("state", "已签收");
            k.addProperty("qianshouInfo", "1");
            JsonArray list = new JsonArray();
            list.add(obj("time", now(), "context", "快件已签收"));
            list.addAll(k.getAsJsonArray("returnList"));
            k.add("returnList", list);
        }
        return new Router.Reply("确认收货成功", null);
    }

    private Object orderRemove(Req req) {
        JsonObject o = order(req.user(), "order_id", req.get("order_id", ""));
        String s = Json.str(o, "order_status");
        if (!"canceled".equals(s) && !"payment_canceled".equals(s) && !"completed".equals(s)) throw new ApiError("400", "当前订单不可删除");
        orders.remove(o);
        return new Router.Reply("删除成功", null);
    }

    /** LogisticsModel of a dispatched order: qianshouInfo (carrier, number, state) and returnList, newest first. */
    private Object logistics(Req req) {
        JsonObject o = order(req.user(), "order_id", req.get("order_id", ""));
        JsonObject k = o.getAsJsonObject("kuaidi");
        if (k == null) throw new ApiError("400", "暂无物流信息");
        JsonObject head = k.deepCopy();
        head.remove("returnList");
        head.addProperty("invoice_no", Json.str(k, "kuaidiNum"));
        JsonObject out = new JsonObject();
        out.add("qianshouInfo", head);
        out.add("returnList", k.get("returnList").deepCopy());
        return out;
    }

    // ---- course orders ----

    /** A course (IndexApi's lessons, shared with SchoolApi) with its price of GOODS_TYPE ("1" per lesson, "2" the package) for NUM lessons. */
    private JsonObject courseLine(String goodsId, String type, int num) {
        JsonObject l = find(IndexApi.lessons, "id", goodsId, "课程不存在");
        if ("0".equals(Json.str(l, "stock"))) throw new ApiError("300021", "课程已售罄");
        if (!"1".equals(type) && !"2".equals(type)) throw new ApiError("400", "购买类型错误");
        int total = Integer.parseInt(Json.str(l, "totalclass"));
        if ("1".equals(type) && (num < 1 || num > total)) throw new ApiError("400", "课时数量错误");
        JsonObject ins = find(IndexApi.institutions, "id", Json.str(l, "institution_id"), "机构不存在");
        JsonObject m = obj("id", Json.str(l, "id"), "title", Json.str(l, "title"), "goods_price", Json.str(l, "total_price"),
                "taoke_price", Json.str(l, "total_price"), "single_price", Json.str(l, "single_price"), "totalclass", Json.str(l, "totalclass"),
                "institution", Json.str(ins, "title"), "institution_address", Json.str(ins, "address"), "institution_id", Json.str(ins, "id"),
                "teacher", SchoolApi.teacherNames(l), "detailtime", Json.str(l, "detailtime"), "givelessontype_id", Json.str(l, "givelessontype_id"),
                "lessonperiod", Json.str(l, "lessonperiod"), "start_time", Json.str(l, "start_time"), "end_time", Json.str(l, "end_time"),
                "major_id", Json.str(l, "major_id"), "lessontags", Json.str(l, "lessontags"), "stock", Json.str(l, "stock"),
                "longitude", Json.str(ins, "longs"), "latitude", Json.str(ins, "lat"),
                "total_num", "1".equals(type) ? String.valueOf(num) : Json.str(l, "totalclass"),
                "total_price", fmt("1".equals(type) ? money(Json.str(l, "single_price")).multiply(BigDecimal.valueOf(num)) : money(Json.str(l, "total_price"))));
        m.add("banner_img_change", obj("image", Json.str(l, "banner_img")));
        return m;
    }

    /** SchoolOrderModel: what buying would cost, nothing stored. */
    private Object coursePreview(Req req) {
        req.user();
        JsonObject m = courseLine(req.get("goods_id", ""), req.get("goods_type", "1"), req.num("goods_num", 1));
        JsonObject o = obj("order_total_num", Json.str(m, "total_num"), "order_total_price", Json.str(m, "total_price"));
        JsonArray list = new JsonArray();
        list.add(m);
        o.add("goods_list", list);
        return o;
    }

    /** A new unpaid course order with the student's details; answers OrderModel with the usable coupons. */
    private Object courseBuy(Req req) {
        JsonObject u = req.user();
        String type = req.get("goods_type", "1");
        JsonObject m = courseLine(req.get("goods_id", ""), type, req.num("goods_num", 1));
        String title = req.need("title", "请输入学生姓名"), age = req.need("age_num", "请输入学生年龄");
        String id = String.valueOf(nextId++);
        JsonObject o = obj("kind", "course", "user_id", uid(u), "order_id", id, "order_no", "KC" + new SimpleDateFormat("yyyyMMdd").format(new Date()) + id,
                "goods_id", Json.str(m, "id"), "goods_type", type, "buy_num", "1".equals(type) ? Json.str(m, "total_num") : "1",
                "total_num", Json.str(m, "total_num"), "total_price", Json.str(m, "total_price"), "pay_price", "0.00", "coupon_price", "0.00",
                "status", "待支付", "create_time", now(), "name", Json.str(m, "title"), "institution", Json.str(m, "institution"),
                "address", Json.str(m, "institution_address"), "latitude", Json.str(m, "latitude"), "longitude", Json.str(m, "longitude"),
                "lesstype", "1".equals(type) ? "单节" : "套课", "stock", Json.str(m, "total_num"), "stock_used", "0", "pay_time", "", "paycompany_id", "");
        o.add("image", m.get("banner_img_change"));
        o.add("student", obj("title", title, "age_num", age, "sex_id", req.get("sex_id", "1"), "xuexijichu_id", req.get("xuexijichu_id", "1"),
                "telephone", req.get("telephone", Json.str(u, "telephone")), "note_texta", req.get("note_texta", ""), "is_used", "1"));
        o.addProperty("time", System.currentTimeMillis());
        orders.add(o);
        BackendServer.log("course order " + Json.str(o, "order_no") + " ¥" + Json.str(o, "total_price"));
        JsonObject info = obj("order_id", id, "order_no", Json.str(o, "order_no"), "create_time", Json.str(o, "create_time"), "total_price", Json.str(o, "total_price"),
                "order_amount", Json.str(o, "total_price"), "userfront_id", uid(u), "goods_id", Json.str(o, "goods_id"), "goodstype_id", "1",
                "total_num", Json.str(o, "total_num"), "update_time", Json.str(o, "create_time"), "order_status", "1");
        JsonObject out = obj("order_id", id, "order_no", Json.str(o, "order_no"), "add_time", Json.str(o, "create_time"), "total_price", Json.str(o, "total_price"),
                "remaining_time", String.valueOf(remaining(o)), "total_num", Json.str(o, "total_num"), "institution_name", Json.str(o, "institution"),
                "goods_name", Json.str(o, "name"), "address", Json.str(o, "address"));
        out.addProperty("userfront_id", Integer.parseInt(uid(u)));
        out.addProperty("goodstype_id", 1);
        JsonObject status = new JsonObject();
        status.addProperty("value", 1);
        status.addProperty("text", "待支付");
        out.add("order_status", status);
        out.add("order_info", info);
        out.add("coupons", Json.array(usableCoupons(req, money(Json.str(o, "total_price")))));
        return out;
    }

    /** OrderListModel of the user's course orders, newest first: page, pageCount, list. */
    private Object myOrders(Req req) {
        String uid = uid(req.user());
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject o : orders) {
            if (!"course".equals(Json.str(o, "kind")) || !uid.equals(Json.str(o, "user_id"))) continue;
            if ("待支付".equals(Json.str(o, "status")) && remaining(o) == 0) o.addProperty("status", "已关闭");
            JsonObject row = o.deepCopy();
            for (String k : new String[]{"kind", "student", "time", "goods_type", "address", "latitude", "longitude"}) row.remove(k);
            row.addProperty("userfront_id", uid);
            mine.add(0, row);
        }
        int page = req.page(), per = 10;
        JsonObject out = obj("page", String.valueOf(page), "pageCount", String.valueOf(Math.max(1, (mine.size() + per - 1) / per)));
        out.add("list", Json.page(mine, page, per).get("data"));
        return out;
    }

    /** SchoolOrderDetailModel: orderinfo, student, institution and its place; of a shop order (its bill) orderinfo alone. */
    private Object courseDetail(Req req) {
        JsonObject o = order(req.user(), "order_id", req.get("order_id", ""));
        if (!"course".equals(Json.str(o, "kind"))) {
            JsonObject bill = new JsonObject();
            bill.add("orderinfo", obj("order_id", Json.str(o, "order_id"), "order_no", Json.str(o, "increment_id"), "order_status", Json.str(o, "order_status"),
                    "total_price", Json.str(o, "subtotal"), "pay_price", Json.str(o, "grand_total"), "pay_time", Json.str(o, "pay_time"), "paycompany_id", Json.str(o, "paycompany_id")));
            return bill;
        }
        JsonObject info = o.deepCopy();
        for (String k : new String[]{"kind", "student", "time", "image", "address", "latitude", "longitude"}) info.remove(k);
        info.addProperty("title", Json.str(o, "name"));
        info.addProperty("order_status", Json.str(o, "status"));
        JsonObject out = obj("institution", Json.str(o, "institution"), "address", Json.str(o, "address"), "latitude", Json.str(o, "latitude"), "longitude", Json.str(o, "longitude"));
        out.add("orderinfo", info);
        out.add("student", o.get("student").deepCopy());
        return out;
    }

    private Object courseDelete(Req req) {
        JsonObject o = order(req.user(), "order_id", req.get("order_id", ""));
        if (!"course".equals(Json.str(o, "kind"))) throw new ApiError("400", "订单不存在");
        if (!"待支付 已关闭 已完成 已退款".contains(Json.str(o, "status"))) throw new ApiError("400", "当前订单不可删除");
        orders.remove(o);
        return new Router.Reply("删除成功", null);
    }

    // ---- coupons and pay ----

    /** The user's unused coupons (of the user part) not used here yet whose "满N元" condition TOTAL reaches, as CouponList.Model rows. */
    private List<JsonObject> usableCoupons(Req req, BigDecimal total) {
        Set<String> used = usedCoupons.computeIfAbsent(uid(req.user()), k -> new HashSet<>());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : Json.list(userPart(req, "my/userinfo/usercoupon?status=1&fenyePage=1").getAsJsonObject().getAsJsonObject("list"), "data")) {
            if (!used.contains(Json.str(c, "id")) && total.compareTo(minimum(c)) >= 0) out.add(c);
        }
        return out;
    }

    private static BigDecimal minimum(JsonObject coupon) {
        Matcher m = Pattern.compile("满(\\d+(\\.\\d+)?)").matcher(Json.str(coupon, "condition"));
        return m.find() ? new BigDecimal(m.group(1)) : BigDecimal.ZERO;
    }

    /** Price after coupon ID on TOTAL: type "1" takes coupon_sum off, type "2" charges coupon_sum tenths. */
    private BigDecimal afterCoupon(Req req, String id, BigDecimal total) {
        if (id == null || id.isEmpty()) return total;
        JsonObject c = null;
        for (JsonObject o : usableCoupons(req, BigDecimal.valueOf(Long.MAX_VALUE))) if (id.equals(Json.str(o, "id"))) c = o;
        if (c == null) throw new ApiError("400", "优惠券不可用");
        if (total.compareTo(minimum(c)) < 0) throw new ApiError("400", "未满足优惠券使用条件");
        BigDecimal sum = new BigDecimal(Json.str(c, "coupon_sum"));
        BigDecimal price = "2".equals(Json.str(c, "coupontype_id")) ? total.multiply(sum).divide(BigDecimal.TEN, 2, RoundingMode.HALF_UP) : total.subtract(sum);
        return price.max(BigDecimal.ZERO).setScale(2, RoundingMode.HALF_UP);
    }

    private Object couponPrice(Req req) {
        BigDecimal total = money(req.need("total_price", "价格错误"));
        BigDecimal price = afterCoupon(req, req.need("couponuser_id", "请选择优惠券"), total);
        return obj("total_price", fmt(price), "coupon_price", fmt(total.subtract(price)));
    }

    /**
     * Pays a course or shop order: qianbao_standard takes the price off the balance ("余额不足" when short);
     * alipay_standard answers the order string and wxpay_standard the PayReq fields that go to those SDKs,
     * and the order stays unpaid.
     */
    private Object pay(Req req) {
        JsonObject u = req.user();
        JsonObject o = order(u, "order_id", req.get("order_id", ""));
        boolean course = "course".equals(Json.str(o, "kind"));
        if (!(course ? "待支付".equals(Json.str(o, "status")) : "payment_pending".equals(Json.str(o, "order_status"))))
            throw new ApiError("400", "订单已支付或已取消");
        if (remaining(o) <= 0) throw new ApiError("400", "订单已超时");
        BigDecimal total = money(Json.str(o, course ? "total_price" : "grand_total"));
        String coupon = req.get("couponuser_id", "");
        BigDecimal price = afterCoupon(req, coupon, total);
        String method = req.get("payment_method", ""), no = Json.str(o, course ? "order_no" : "increment_id");
        if ("alipay_standard".equals(method)) {
            String biz = "{\"out_trade_no\":\"" + no + "\",\"total_amount\":\"" + fmt(price) + "\",\"subject\":\"八音订单" + no + "\",\"product_code\":\"QUICK_MSECURITY_PAY\"}";
            // The sign here is random hex rather than an RSA2 signature computed over these
            // parameters, which sign_type names and which Alipay checks before it accepts an order
            // string, so the Alipay SDK cannot complete a payment from this answer.
            return obj("requestUrl", "app_id=2021000000000000&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Json.enc(now())
                    + "&version=1.0&biz_content=" + Json.enc(biz) + "&sign_type=RSA2&sign=" + UUID.randomUUID().toString().replace("-", ""));
        }
        if ("wxpay_standard".equals(method)) {
            // The prepayid is built from the order number and the clock instead of being obtained
            // from WeChat Pay, and the sign is uppercased random hex rather than a signature over
            // the PayReq fields, so the WeChat SDK cannot complete a payment from this answer.
            return obj("appid", "wx0000000000000000", "partnerid", "1900000000", "prepayid", "wx" + no + System.currentTimeMillis(), "package", "Sign=WXPay",
                    "noncestr", UUID.randomUUID().toString().replace("-", ""), "timestamp", String.valueOf(System.currentTimeMillis() / 1000),
                    "sign", UUID.randomUUID().toString().replace("-", "").toUpperCase());
        }
        if (!"qianbao_standard".equals(method)) throw new ApiError("400", "不支持的支付方式");
        BigDecimal balance = money(Json.str(u, "balance"));
        if (balance.compareTo(price) < 0) throw new ApiError("400", "余额不足");
        u.addProperty("balance", fmt(balance.subtract(price)));
        if (!coupon.isEmpty()) usedCoupons.get(uid(u)).add(coupon);
        o.addProperty("pay_time", String.valueOf(System.currentTimeMillis() / 1000)); // seconds, as the bill reads it
        o.addProperty("paycompany_id", "3");                        // the wallet, as in the balance records
        if (course) {
            o.addProperty("status", "待消费");
            o.addProperty("pay_price", fmt(price));
            o.addProperty("coupon_price", fmt(total.subtract(price)));
            JsonObject l = find(IndexApi.lessons, "id", Json.str(o, "goods_id"), "课程不存在");
            l.addProperty("stock", String.valueOf(Math.max(0, Integer.parseInt(Json.str(l, "stock")) - 1)));
        } else {
            o.addProperty("order_status", "processing");
            o.addProperty("payment_method", method);
            o.addProperty("grand_total", fmt(price));
            o.addProperty("subtotal_with_discount", fmt(total.subtract(price)));
            o.addProperty("message", "商家正在备货");
        }
        UserApi.logBalance(u, "30", (course ? "购买课程：" : "购买乐器：") + no, "-" + fmt(price), Json.str(o, "order_id"));
        BackendServer.log("paid " + no + " ¥" + fmt(price) + " from balance, left ¥" + Json.str(u, "balance"));
        return new Router.Reply("支付成功", obj("order_id", Json.str(o, "order_id"), "pay_price", fmt(price), "balance", Json.str(u, "balance")));
    }

    // ---- helpers ----

    private static String uid(JsonObject user) {
        return Json.str(user, "id");
    }

    /** The data of the user part's answer at PATH, asked with this request's token (addresses and coupons live there). */
    private static JsonElement userPart(Req req, String path) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("bayin.apiHost") + P + path).openConnection();
            c.setRequestProperty("token", req.token());
            try (InputStream in = c.getInputStream()) {
                JsonObject o = new JsonParser().parse(new InputStreamReader(in, "UTF-8")).getAsJsonObject();
                if (!"200".equals(Json.str(o, "code"))) throw new ApiError(Json.str(o, "code"), Json.str(o, "message"));
                return o.get("data");
            }
        } catch (IOException e) {
            throw new IllegalStateException("user part " + path, e);
        }
    }

    /** The signed-in user's id, or "" for a visitor. */
    private static String uid(Req req) {
        JsonObject u = UserApi.byToken(req.token());
        return u == null ? "" : uid(u);
    }

    private static JsonObject find(List<JsonObject> items, String key, String value, String missing) {
        for (JsonObject o : items) if (value.equals(Json.str(o, key))) return o;
        throw new ApiError("400", missing);
    }

    private static boolean toggle(Map<String, Set<String>> sets, String key, String member) {
        Set<String> s = sets.computeIfAbsent(key, k -> new HashSet<>());
        if (s.remove(member)) return false;
        s.add(member);
        return true;
    }

    private static String liked(Map<String, Set<String>> sets, String key, String member) {
        return sets.getOrDefault(key, new HashSet<>()).contains(member) ? "1" : "0";
    }

    /** Throws unless the product has WANT in stock. */
    private static void stock(JsonObject p, int want) {
        int qty = Integer.parseInt(Json.str(p, "qty"));
        if (qty <= 0) throw new ApiError("400", "商品暂无库存");
        if (want > qty) throw new ApiError("400", "库存不足");
    }

    /** The price paid: final_price unless it is 0. */
    private static String price(JsonObject p) {
        return money(Json.str(p, "final_price")).signum() != 0 ? Json.str(p, "final_price") : Json.str(p, "price");
    }

    private static String first(JsonObject o, String key) {
        JsonArray a = o.getAsJsonArray(key);
        return a == null || a.size() == 0 ? "" : a.get(0).getAsString();
    }

    /** ProductPageModel.ProductItem rows. */
    private static List<JsonObject> items(List<JsonObject> products) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : products) out.add(item(p));
        return out;
    }

    private static JsonObject item(JsonObject p) {
        return obj("product_id", Json.str(p, "product_id"), "name", Json.str(p, "name"), "product_img", first(p, "product_img"),
                "price", Json.str(p, "price"), "final_price", Json.str(p, "final_price"));
    }

    /** pageIndex, pageTotal (strings) and page PAGE of ITEMS under LISTKEY. */
    private static JsonObject paged(List<JsonObject> items, int page, String listKey) {
        JsonObject o = obj("pageIndex", String.valueOf(page), "pageTotal", String.valueOf(Math.max(1, (items.size() + PER - 1) / PER)));
        o.add(listKey, Json.page(items, page, PER).get("data"));
        return o;
    }

    private static long remaining(JsonObject order) {
        return Math.max(0, PAY_WINDOW - (System.currentTimeMillis() - order.get("time").getAsLong()) / 1000);
    }

    private static BigDecimal money(String s) {
        return s == null || s.isEmpty() ? BigDecimal.ZERO : new BigDecimal(s.trim());
    }

    private static String fmt(BigDecimal v) {
        return v.setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /** An object of string fields, given as key, value, key, value... */
    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }
}
