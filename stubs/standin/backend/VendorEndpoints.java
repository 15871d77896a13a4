package standin.backend;

import com.google.android.gms.tasks.Tasks;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in's mall endpoints for local advertisements: the list of ads with its
 * filters, paging and the asking customer's likes, a vendor's registration and update, likes, and
 * the vendor's images (uploaded as multipart to the host root, kept as files on this machine).
 *
 * <p>Each vendor is the document "mall_vendors/{id}" and is its own advertisement; its likes are
 * the ids of the customers who like it ("likedBy"), its images the banner ("bannerImgUrl") and
 * the others ("url"). The filters and categories are seed.json's "mall_filters/advertise". A new
 * or edited vendor is in review (verificationStatus 10): everybody sees only approved ones (11),
 * while "my profile" lists all of the asking customer's own.
 */
class VendorEndpoints {

    private static final String VENDORS = "mall_vendors";
    private static final int IN_REVIEW = 10;
    private static final int APPROVED = 11;
    private static final long POPULAR = 2;
    private static final long NEARBY = 3;
    private static final long NGO = 4;
    private static final long MY_PROFILE = 7;
    private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
    private static final Pattern FILE_NAME = Pattern.compile("filename=\"([^\"]*)\"");

    /**
     * The folder that holds the uploaded images: the system property "mall.stand-in.dir", by
     * default mall-stand-in in java.io.tmpdir.
     */
    private static final File FILES = new File(System.getProperty("mall.stand-in.dir",
            new File(System.getProperty("java.io.tmpdir"), "mall-stand-in").getPath()));

    static void register(BackendServer backend) {
        backend.register("mall/getAdvertiseListByFilter", true, (uid, body, query) -> getAdvertiseListByFilter(query));
        backend.register("mall/registerVendorBusinessForAdvertise", true, (uid, body, query) -> saveVendor(uid, null, body));
        backend.register("mall/updateVendorBusinessDetails", true, (uid, body, query) -> saveVendor(uid, query.get("id"), body));
        backend.register("mall/likeAdvertise", true, (uid, body, query) -> likeAdvertise(uid, query));
        backend.register("mall/deleteVendorAdvertiseImage", true, (uid, body, query) -> deleteImage(uid, query));
        backend.registerRaw("uploadImage", true, (uid, body, contentType, query) -> uploadImage(uid, multipart(body, contentType)));
    }

    /**
     * One page of ads. A category filter (isCategoryFilter) keeps the approved ads of that
     * category; otherwise "my profile" keeps the customer's own, "NGO" the approved NGO ones and
     * the others every approved ad, newest first, "Popular" most liked first and "Nearby" nearest
     * first; the dashboard's carousel asks for the same pages as the ads screen, so that a tapped
     * banner's position is its position there. The filters come with the page when
     * isFilterRequired.
     */
    static JsonObject getAdvertiseListByFilter(Map<String, String> query) throws Exception {
        String customerId = query.get("customerId");
        long filter = Long.parseLong(query.get("filter"));
        boolean isCategory = Boolean.parseBoolean(query.get("isCategoryFilter"));
        double latitude = Double.parseDouble(query.get("latitude"));
        double longitude = Double.parseDouble(query.get("longitude"));
        int pageSize = Integer.parseInt(query.get("PageSize"));
        int pageNo = Integer.parseInt(query.get("pageNo"));
        Map<String, Object> filters = BackendServer.document("mall_filters/advertise");
        if (find(filters.get(isCategory ? "categoryFilter" : "Filter"), filter) == null || pageSize <= 0 || pageNo < 0) {
            return BackendServer.failure(400, "No such filter or page");
        }
        List<Map<String, Object>> ads = new ArrayList<>();
        boolean registered = false;
        for (DocumentSnapshot snapshot : Tasks.await(FirebaseFirestore.getInstance().collection(VENDORS).get())) {
            Map<String, Object> vendor = snapshot.getData();
            boolean own = vendor.get("customerId").equals(customerId);
            boolean approved = number(vendor.get("verificationStatus")) == APPROVED;
            registered |= own;
            boolean shown = isCategory ? approved && number(((Map<?, ?>) vendor.get("categoryFilter")).get("id")) == filter
                    : filter == MY_PROFILE ? own
                    : approved && (filter != NGO || Boolean.TRUE.equals(vendor.get("isNgo")));
            if (shown) {
                ads.add(vendor);
            }
        }
        Comparator<Map<String, Object>> order = Comparator.comparingLong(vendor -> -number(vendor.get("id")));
        if (!isCategory && filter == POPULAR) {
            order = Comparator.<Map<String, Object>>comparingInt(vendor -> -((List<?>) vendor.get("likedBy")).size()).thenComparing(order);
        } else if (!isCategory && filter == NEARBY) {
            order = Comparator.comparingDouble(vendor -> Math.hypot(((Number) vendor.get("latitude")).doubleValue() - latitude,
                    ((Number) vendor.get("longitude")).doubleValue() - longitude));
        }
        ads.sort(order);

        int from = Math.min(pageNo * pageSize, ads.size());
        int to = Math.min(from + pageSize, ads.size());
        List<JsonElement> page = new ArrayList<>();
        for (Map<String, Object> vendor : ads.subList(from, to)) {
            page.add(advertise(vendor, customerId));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("currentPageIteamSize", to - from);
        pagination.addProperty("totalPagesSize", (ads.size() + pageSize - 1) / pageSize);
        pagination.addProperty("currentPageNo", pageNo);
        pagination.addProperty("hasNextPage", to < ads.size());
        pagination.addProperty("hasPreviousPage", pageNo > 0);
        pagination.addProperty("hasIteam", to > from);
        pagination.addProperty("totalIteamsSize", ads.size());
        JsonObject data = new JsonObject();
        data.add("pagination", pagination);
        data.add("adUserDetails", BackendServer.toJson(page));
        if (Boolean.parseBoolean(query.get("isFilterRequired"))) {
            data.add("filters", BackendServer.toJson(filters));
        }
        data.addProperty("isCustomerAlreadyRegisterdAnyVendor", registered);
        return BackendServer.success(data);
    }

    /**
     * Registers a vendor (id null) or updates the caller's own one, from the business details of
     * the body; either way it goes (back) into review. Answers the stored ad.
     */
    static synchronized JsonObject saveVendor(String uid, String id, JsonObject body) throws Exception {
        String customerId = body.get("customerId").getAsString();
        Map<String, Object> category = find(BackendServer.document("mall_filters/advertise").get("categoryFilter"),
                body.getAsJsonObject("categoryFilter").get("id").getAsLong());
        String name = body.get("vendorRegistrationName").getAsString().trim();
        String contact = body.get("vendorContactNo").getAsString().trim();
        String address = body.get("advertiseAddress").getAsString().trim();
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        if (category == null || name.isEmpty() || contact.isEmpty() || address.isEmpty()
                || body.get("latitude").isJsonNull() || body.get("longitude").isJsonNull()) {
            return BackendServer.failure(400, "Incomplete business details");
        }
        Map<String, Object> vendor;
        if (id == null) {
            long last = 0;
            for (DocumentSnapshot snapshot : Tasks.await(FirebaseFirestore.getInstance().collection(VENDORS).get())) {
                last = Math.max(last, number(snapshot.get("id")));
            }
            vendor = new HashMap<>();
            vendor.put("id", last + 1);
            vendor.put("customerId", customerId);
            vendor.put("creationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
            vendor.put("bannerImgUrl", "");
            vendor.put("url", new ArrayList<>());
            vendor.put("likedBy", new ArrayList<>());
        } else {
            vendor = BackendServer.document(VENDORS + "/" + id);
            if (vendor == null || !customerId.equals(vendor.get("customerId"))) {
                return BackendServer.failure(404, "No such advertisement of yours");
            }
        }
        vendor.put("vendorRegistrationName", name);
        vendor.put("vendorContactNo", contact);
        vendor.put("alternateContactNo", body.get("alternateContactNo").getAsString().trim());
        vendor.put("advertiseAddress", address);
        vendor.put("latitude", body.get("latitude").getAsDouble());
        vendor.put("longitude", body.get("longitude").getAsDouble());
        vendor.put("isNgo", body.get("isNgo").getAsInt() == 1);
        vendor.put("categoryFilter", category);
        vendor.put("verificationStatus", IN_REVIEW);
        vendor.remove("rejectionMessage");
        Tasks.await(BackendServer.reference(VENDORS + "/" + vendor.get("id")).set(vendor));
        return BackendServer.success(advertise(vendor, customerId));
    }

    /**
     * Adds the customer to the ad's likes (isLiked true) or takes them out.
     */
    static synchronized JsonObject likeAdvertise(String uid, Map<String, String> query) throws Exception {
        String customerId = query.get("customerId");
        Map<String, Object> vendor = BackendServer.document(VENDORS + "/" + query.get("advertiseId"));
        if (!customerId.equals(uid)) {
            return BackendServer.failure(403, "Not your account");
        }
        if (vendor == null) {
            return BackendServer.failure(404, "No such advertisement");
        }
        List<Object> likedBy = new ArrayList<>((List<?>) vendor.get("likedBy"));
        likedBy.remove(customerId);
        if (Boolean.parseBoolean(query.get("isLiked"))) {
            likedBy.add(customerId);
        }
        Tasks.await(BackendServer.reference(VENDORS + "/" + query.get("advertiseId")).update("likedBy", likedBy));
        return BackendServer.reply(true, 200, likedBy.contains(customerId) ? "Liked" : "Like removed", null);
    }

    /**
     * Stores the uploaded file ("file") of the caller's own vendor ("id") and records it as the
     * banner (replacing the earlier one) or as one more image. Answers the image's id and url,
     * the path the app appends to its file host.
     */
    static synchronized JsonObject uploadImage(String uid, Map<String, Part> parts) throws Exception {
        Part file = parts.get("file");
        String id = parts.containsKey("id") ? parts.get("id").text() : "";
        boolean isBanner = parts.containsKey("isBannerImage") && Boolean.parseBoolean(parts.get("isBannerImage").text());
        Map<String, Object> vendor = id.matches("\\d+") ? BackendServer.document(VENDORS + "/" + id) : null;
        if (vendor == null || !vendor.get("customerId").equals(uid)) {
            return BackendServer.failure(404, "No such advertisement of yours");
        }
        if (file == null || file.bytes.length == 0) {
            return BackendServer.failure(400, "No image");
        }
        // Image ids are never given twice, even after a removal.
        List<Object> images = new ArrayList<>((List<?>) vendor.get("url"));
        long imageId = vendor.containsKey("lastImageId") ? number(vendor.get("lastImageId")) : 0;
        for (Object image : images) {
            imageId = Math.max(imageId, number(((Map<?, ?>) image).get("id")));
        }
        vendor.put("lastImageId", ++imageId);
        String name = file.fileName == null ? "" : file.fileName;
        String url = "vendors/" + id + "/" + imageId + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : ".jpg");
        File stored = new File(FILES, url);
        stored.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(stored)) {
            out.write(file.bytes);
        }
        Map<String, Object> image = new HashMap<>();
        image.put("id", imageId);
        image.put("url", url);
        image.put("isBannerImage", isBanner);
        if (isBanner) {
            String earlier = Objects.toString(vendor.get("bannerImgUrl"), "");
            if (!earlier.isEmpty()) {
                new File(FILES, earlier).delete();
            }
            vendor.put("bannerImgUrl", url);
        } else {
            images.add(image);
            vendor.put("url", images);
        }
        Tasks.await(BackendServer.reference(VENDORS + "/" + id).set(vendor));
        return BackendServer.success(BackendServer.toJson(image));
    }

    /**
     * Removes one of the caller's vendor's images (imageId of AdvertiseId) and its file.
     */
    static synchronized JsonObject deleteImage(String uid, Map<String, String> query) throws Exception {
        String path = VENDORS + "/" + query.get("AdvertiseId");
        Map<String, Object> vendor = BackendServer.document(path);
        if (vendor == null || !vendor.get("customerId").equals(uid)) {
            return BackendServer.failure(404, "No such advertisement of yours");
        }
        List<Object> images = new ArrayList<>((List<?>) vendor.get("url"));
        for (Object image : images) {
            if (number(((Map<?, ?>) image).get("id")) == Long.parseLong(query.get("imageId"))) {
                images.remove(image);
                new File(FILES, (String) ((Map<?, ?>) image).get("url")).delete();
                Tasks.await(BackendServer.reference(path).update("url", images));
                return BackendServer.reply(true, 200, "Image removed", null);
            }
        }
        return BackendServer.failure(404, "No such image");
    }

    /**
     * The ad as the app reads it: the stored vendor with its like count and whether the asking
     * customer likes it.
     */
    private static JsonObject advertise(Map<String, Object> vendor, String customerId) {
        JsonObject ad = BackendServer.toJson(vendor).getAsJsonObject();
        List<?> likedBy = (List<?>) vendor.get("likedBy");
        ad.remove("likedBy");
        ad.addProperty("likeCount", likedBy.size());
        ad.addProperty("isLike", likedBy.contains(customerId));
        return ad;
    }

    /**
     * The entry with the id in a stored list of {id, filterName}, or null.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> find(Object entries, long id) {
        for (Object entry : (List<?>) entries) {
            if (number(((Map<?, ?>) entry).get("id")) == id) {
                return (Map<String, Object>) entry;
            }
        }
        return null;
    }

    private static long number(Object value) {
        return ((Number) value).longValue();
    }

    // ---- Multipart -----------------------------------------------------------------------

    /**
     * One part of a multipart/form-data body: its file name (null for a plain field) and bytes.
     */
    static final class Part {
        final String fileName;
        final byte[] bytes;

        Part(String fileName, byte[] bytes) {
            this.fileName = fileName;
            this.bytes = bytes;
        }

        String text() {
            return new String(bytes, StandardCharsets.UTF_8).trim();
        }
    }

    /**
     * The parts of a multipart/form-data body by name; none when the Content-Type names no
     * boundary.
     */
    static Map<String, Part> multipart(byte[] body, String contentType) {
        Map<String, Part> parts = new HashMap<>();
        int at = contentType == null ? -1 : contentType.indexOf("boundary=");
        if (at < 0) {
            return parts;
        }
        String boundary = contentType.substring(at + "boundary=".length()).split(";")[0].replace("\"", "").trim();
        byte[] delimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blankLine = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        // The body opens with the delimiter less its CRLF; with one put in front, every part
        // starts the same way.
        byte[] data = new byte[body.length + 2];
        data[0] = '\r';
        data[1] = '\n';
        System.arraycopy(body, 0, data, 2, body.length);
        int start = indexOf(data, delimiter, 0);
        while (start >= 0 && start + delimiter.length + 1 < data.length && data[start + delimiter.length] != '-') {
            int headersStart = start + delimiter.length + 2;
            int headersEnd = indexOf(data, blankLine, headersStart);
            int next = headersEnd < 0 ? -1 : indexOf(data, delimiter, headersEnd + blankLine.length);
            if (next < 0) {
                break;
            }
            String headers = new String(data, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
            Matcher name = NAME.matcher(headers);
            Matcher fileName = FILE_NAME.matcher(headers);
            if (name.find()) {
                parts.put(name.group(1), new Part(fileName.find() ? fileName.group(1) : null,
                        Arrays.copyOfRange(data, headersEnd + blankLine.length, next)));
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }
}
