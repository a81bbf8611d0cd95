package com.welsarex.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Company photos: image uploads (kept in memory, listed in data.images and served back at their
 * path), the seed's pictures, and a company's galleries, coordinate and logo.
 */
class PhotoRoutes {
    private static final String[] GALLERIES = {"outside_photos", "inside_photos", "storage_photos", "car_photos"};

    static void register(AppServer server) {
        Map<Integer, byte[]> files = new HashMap<>();
        server.data.add("images", new JsonObject());
        // The seed's pictures (guide pages, ads, logos), each drawn in one colour, at images/N.
        for (Map.Entry<String, JsonElement> picture : server.data.getAsJsonObject("pictures").entrySet()) {
            files.put(Integer.parseInt(picture.getKey()), solid(picture.getValue().getAsString()));
        }
        // An upload keeps the file and answers its id and the address that serves it back.
        server.route("POST", "images", call -> {
            call.requireUser();
            byte[] file = call.files.get("image");
            if (file == null || file.length == 0) {
                throw Reply.refuse(422, "请选择图片");
            }
            int id = server.nextId();
            files.put(id, file);
            JsonObject image = new JsonObject();
            image.addProperty("id", id);
            image.addProperty("type", call.param("type"));
            image.addProperty("path", server.baseUrl() + "images/" + id);
            server.data.getAsJsonObject("images").add(String.valueOf(id), image);
            return Reply.json(image);
        });
        server.route("GET", "images/(\\d+)", call -> {
            byte[] file = files.get(Integer.parseInt(call.path.group(1)));
            if (file == null) {
                throw Reply.refuse(404, "图片不存在");
            }
            return Reply.bytes(file);
        });
        // The owner sets the four galleries (ids of uploaded or already shown photos), the
        // coordinate, and optionally the logo (an uploaded image's id) and an authorisation code.
        server.route("PUT", "companies/galleries", call -> {
            JsonObject user = call.requireUser();
            JsonObject company = HomeRoutes.company(server, call.json.get("company_id").getAsInt());
            if (!user.get("phone").equals(company.get("owner"))) {
                throw Reply.refuse(403, "无权修改该公司");
            }
            JsonObject old = company.getAsJsonObject("company_galleries");
            JsonObject galleries = new JsonObject();
            for (String gallery : GALLERIES) {
                JsonArray photos = new JsonArray();
                for (JsonElement id : call.json.getAsJsonArray(gallery + "_ids")) {
                    photos.add(photo(server, old, id.getAsInt()));
                }
                galleries.add(gallery, photos);
            }
            company.add("company_galleries", galleries);
            company.addProperty("coordinate", call.json.get("coordinate").getAsString());
            if (call.json.has("active_code")) {
                company.addProperty("active_code", call.json.get("active_code").getAsString());
            }
            if (call.json.has("logo") && !call.json.get("logo").isJsonNull()) {
                company.addProperty("logo", photo(server, old, call.json.get("logo").getAsInt()).get("path").getAsString());
            }
            return Reply.json(company);
        });
    }

    /** A PNG filled with one colour ("#RRGGBB"). */
    private static byte[] solid(String colour) {
        BufferedImage image = new BufferedImage(160, 90, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.decode(colour));
        graphics.fillRect(0, 0, 160, 90);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The path of the uploaded image with this id, or null. */
    static String path(AppServer server, String id) {
        JsonObject image = server.data.getAsJsonObject("images").getAsJsonObject(id.trim());
        return image == null ? null : image.get("path").getAsString();
    }

    /** An uploaded image, or a photo already in the company's galleries, as {id, path}. */
    private static JsonObject photo(AppServer server, JsonObject galleries, int id) {
        JsonObject photo = new JsonObject();
        photo.addProperty("id", id);
        String path = path(server, String.valueOf(id));
        for (String gallery : GALLERIES) {
            for (JsonElement known : galleries.getAsJsonArray(gallery)) {
                if (path == null && known.getAsJsonObject().get("id").getAsInt() == id) {
                    path = known.getAsJsonObject().get("path").getAsString();
                }
            }
        }
        if (path == null) {
            throw Reply.refuse(422, "图片不存在: " + id);
        }
        photo.addProperty("path", path);
        return photo;
    }
}
