package tv.danmaku.ijk.media.example.IPTV;

/** The channel screen, under the name that Faqamekategori.gjatklikimittefotos starts. */
public class MyActivityGrid3listmefoto extends MyActivityGrid {
}
