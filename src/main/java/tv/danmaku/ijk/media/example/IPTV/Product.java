/*
 * Plain holder; the adapter labels each cell with emri and picks how to draw its picture from
 * foto.
 */
package tv.danmaku.ijk.media.example.IPTV;

/**
 * One cell of a grid: a category or a channel, with the address of its picture (null or no http
 * address when it has none).
 */
public class Product {
    public String emri, foto;

    public Product(String emri, String foto) {
        this.emri = emri;
        this.foto = foto;
    }
}
