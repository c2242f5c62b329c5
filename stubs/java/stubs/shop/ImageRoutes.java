/*
 * Stand-in for the shop backend's product and banner images: GET /img/RRGGBB.png answers a small
 * PNG of that one solid colour.
 */
package stubs.shop;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;

import javax.imageio.ImageIO;

class ImageRoutes {
    static void register(ShopServer server) {
        server.route("GET", "/img/([0-9a-fA-F]{6})\\.png", r -> {
            BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
            int rgb = new Color(Integer.parseInt(r.group(1), 16)).getRGB();
            for (int y = 0; y < 64; y++) {
                for (int x = 0; x < 64; x++) {
                    image.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "png", out);
            return new ShopServer.Reply(200, "image/png", out.toByteArray());
        });
    }
}
