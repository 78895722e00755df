/*
 * Picks a drawable for an ImageView from a display name and sets it on the view, with no state
 * kept between calls. The checks run in a fixed order and the first match wins. First come
 * case-insensitive prefixes for categories and countries, then case-sensitive codes such as "DE:"
 * found anywhere in the name, then the literal "Others", then the first letter of the name. A name
 * that matches none of these gets the launcher icon. Because of this order, moving a branch up or
 * down can change which image a given name gets.
 */
package tv.danmaku.ijk.media.example.IPTV;

import android.widget.ImageView;

import tv.danmaku.ijk.media.example.R;

/**
 * Has no fields and no constructor logic, so any instance gives the same result for the same
 * arguments.
 */
public class klasakthefoto {
       /**
        * Sets exactly one image resource on fotoja for every non-null emri, because each branch
        * makes one setImageResource call and the chain ends in an unconditional else. A null emri
        * throws NullPointerException at the first toLowerCase call, before the view is touched. An
        * empty emri matches no prefix, code or letter and ends with the launcher icon.
        */
       public void kthefoto(ImageView fotoja,String emri){

            // Prefix tests lowercase the whole name with the device default locale before
            // comparing, so "ALBANIA", "Albania" and "albania" all match "alb". The prefix must
            // sit at the very start of the name. For example, "Kids Albania" reaches the
            // children's image because "kids" is tested here, whereas " alb" with a leading space
            // fails every prefix and falls through to the later checks.
            if (
                        emri.toLowerCase().startsWith("kombetare") ||
                        emri.toLowerCase().startsWith("alb") ||
                        emri.toLowerCase().startsWith("shqiptare")

                     ){
                 // Because this group is tested first, a name like "Albania DE: News" gets the
                 // Albanian image even though it also contains "DE:" and "news" text that later
                 // branches would match.
                 fotoja.setImageResource(R.drawable.albania);
             } else  if (
                    emri.toLowerCase().startsWith("femijet") ||
                            emri.toLowerCase().startsWith("kids") ||
                            emri.toLowerCase().startsWith("bambini")

            ){
                fotoja.setImageResource(R.drawable.femije);
            } else if (
                    emri.toLowerCase().startsWith("muzika") ||
                            emri.toLowerCase().startsWith("music")

            ){
                fotoja.setImageResource(R.drawable.muzike200);
            } else if (
                    emri.toLowerCase().startsWith("general") ||
                            emri.toLowerCase().startsWith("generalisti")

            ){
                fotoja.setImageResource(R.drawable.general);
            } else if (
                    emri.toLowerCase().startsWith("cinema") ||
                            emri.toLowerCase().startsWith("kinema")

            ){
                fotoja.setImageResource(R.drawable.cinema);
            } else if (
                    emri.toLowerCase().startsWith("favorite") ||
                            emri.toLowerCase().startsWith("favoritet")

            ){
                fotoja.setImageResource(R.drawable.favorite);
            } else if (
                    emri.toLowerCase().startsWith("germany") ||
                            emri.toLowerCase().startsWith("deutsch")

            ){
                fotoja.setImageResource(R.drawable.germany);
            } else if (
                    emri.toLowerCase().startsWith("macedonian") ||
                            emri.toLowerCase().startsWith("maqedoni")

            ){
                fotoja.setImageResource(R.drawable.macedonia);
            } else if (
                    emri.toLowerCase().startsWith("sport") ||
                            emri.toLowerCase().startsWith("sporte")

            ){
                // The "sport" prefix also covers names such as "Sports" and "Sporte". A name like
                // "DE: Sport" does not start with "sport", so it skips this branch and is caught
                // by the "DE:" code check further down instead.
                fotoja.setImageResource(R.drawable.sports);
            } else if (
                    emri.toLowerCase().startsWith("spain") ||
                            emri.toLowerCase().startsWith("shpanija")

            ){
                fotoja.setImageResource(R.drawable.spanje);
            } else if (
                    emri.toLowerCase().startsWith("usa") ||
                            emri.toLowerCase().startsWith("amerika")

            ){
                fotoja.setImageResource(R.drawable.usa);
            } else if (
                    emri.toLowerCase().startsWith("turkey") ||
                            emri.toLowerCase().startsWith("vip turkey")

            ){
                fotoja.setImageResource(R.drawable.turqi);
            } else if (
                    emri.toLowerCase().startsWith("england") ||
                            emri.toLowerCase().startsWith("angli")

            ){
                fotoja.setImageResource(R.drawable.england);
            } else if (
                    emri.toLowerCase().startsWith("italy") ||
                            emri.toLowerCase().startsWith("italia")

            ){
                fotoja.setImageResource(R.drawable.italy);
            } else if (
                    emri.toLowerCase().startsWith("france") ||
                            emri.toLowerCase().startsWith("franca")

            ){
                fotoja.setImageResource(R.drawable.france);
            } else if (
                    emri.toLowerCase().startsWith("portugal") ||
                            emri.toLowerCase().startsWith("portugalia")

            ){
                // The Portuguese image set here, fportugal, is the same one the "PT:" code branch
                // uses, so both routes give one picture for this country.
                fotoja.setImageResource(R.drawable.fportugal);
            } else if (
                    emri.toLowerCase().startsWith("czech") ||
                            emri.toLowerCase().startsWith("cekia")

            ){
                fotoja.setImageResource(R.drawable.czech);
            } else if (
                    emri.toLowerCase().startsWith("india") ||
                            emri.toLowerCase().startsWith("indija")

            ){
                fotoja.setImageResource(R.drawable.findia);
            } else if (
                    emri.toLowerCase().startsWith("poland") ||
                            emri.toLowerCase().startsWith("polanda")

            ){
                // Polish names reach fpoland here by prefix, or later through the "PL:" code when
                // the name does not start with a Polish or English country word.
                fotoja.setImageResource(R.drawable.fpoland);
            } else if (
                    emri.toLowerCase().startsWith("lajme") ||
                            emri.toLowerCase().startsWith("news")

            ){
                fotoja.setImageResource(R.drawable.nlajme);
            } else if (
                    emri.toLowerCase().startsWith("brazil") ||
                            emri.toLowerCase().startsWith("brazilian")

            ){
                fotoja.setImageResource(R.drawable.brazil);
            } else if (
                    emri.toLowerCase().startsWith("sweden") ||
                            emri.toLowerCase().startsWith("suedia")

            ){
                fotoja.setImageResource(R.drawable.fsweden);
            } else if (
                    emri.toLowerCase().startsWith("denmark") ||
                            emri.toLowerCase().startsWith("danimark")

            ){
                fotoja.setImageResource(R.drawable.fdenmark);
            } else if (
                    emri.toLowerCase().startsWith("norway") ||
                            emri.toLowerCase().startsWith("norvegjia")

            ){
                fotoja.setImageResource(R.drawable.fnorvegji);
            } else if (
                    emri.toLowerCase().startsWith("bulgarian") ||
                            emri.toLowerCase().startsWith("bulgari")

            ){
                fotoja.setImageResource(R.drawable.fbulgaria);
            } else if (
                    emri.toLowerCase().startsWith("netherlands") ||
                            emri.toLowerCase().startsWith("holandat")

            ){
                fotoja.setImageResource(R.drawable.netherland);
            } else if (
                    emri.toLowerCase().startsWith("belgium") ||
                            emri.toLowerCase().startsWith("blegjik")

            ){
                fotoja.setImageResource(R.drawable.fbelgium);
            } else if (
                    emri.toLowerCase().startsWith("greek") ||
                            emri.toLowerCase().startsWith("greqi")

            ){
                fotoja.setImageResource(R.drawable.greqi);
            } else if (
                    emri.toLowerCase().startsWith("pakista") ||
                            emri.toLowerCase().startsWith("pakistani")

            ){
                fotoja.setImageResource(R.drawable.fpakistan);
            } else if (
                    emri.toLowerCase().startsWith("chinese") ||
                            emri.toLowerCase().startsWith("kine")

            ){
                fotoja.setImageResource(R.drawable.chinese);
            } else if (
                    emri.toLowerCase().startsWith("romania") ||
                            emri.toLowerCase().startsWith("romani")

            ){
                fotoja.setImageResource(R.drawable.fromania);
            } else if (
                    emri.toLowerCase().startsWith("finland") ||
                            emri.toLowerCase().startsWith("finlanda")

            ){
                fotoja.setImageResource(R.drawable.ffinland);
            } else if (
                    emri.toLowerCase().startsWith("russian") ||
                            emri.toLowerCase().startsWith("rusia")

            ){
                fotoja.setImageResource(R.drawable.frussia);
            } else if (
                    emri.toLowerCase().startsWith("maltese") ||
                            emri.toLowerCase().startsWith("malta")

            ){
                fotoja.setImageResource(R.drawable.malta);
            } else if (
                    emri.toLowerCase().startsWith("hungary") ||
                            emri.toLowerCase().startsWith("hungarian")

            ){
                fotoja.setImageResource(R.drawable.fhungary);
            } else if (
                    emri.toLowerCase().startsWith("israeli") ||
                            emri.toLowerCase().startsWith("izrail")

            ){
                // Names starting with "israeli" or "izrail" are given the favorite drawable, the
                // same resource the "favorite" prefix branch sets.
                fotoja.setImageResource(R.drawable.favorite);
            } else if (
                    emri.toLowerCase().startsWith("slovenia") ||
                            emri.toLowerCase().startsWith("sloveniach")

            ){
                fotoja.setImageResource(R.drawable.fslovenia);
            } else if (
                    emri.toLowerCase().startsWith("austria") ||
                            emri.toLowerCase().startsWith("austri")

            ){
                fotoja.setImageResource(R.drawable.austria);
            } else if (
                    emri.toLowerCase().startsWith("afganistan") ||
                            emri.toLowerCase().startsWith("afganistani")

            ){
                fotoja.setImageResource(R.drawable.afganistani);
            } else if (
                    emri.toLowerCase().startsWith("argentina") ||
                            emri.toLowerCase().startsWith("argentin")

            ){
                fotoja.setImageResource(R.drawable.argentina);
            } else if (
                    emri.toLowerCase().startsWith("kurdistan") ||
                            emri.toLowerCase().startsWith("kurdistani")

            ){
                fotoja.setImageResource(R.drawable.kurdistan);
            } else if (
                    emri.toLowerCase().startsWith("switzer") ||
                            emri.toLowerCase().startsWith("zvicer")

            ){
                // The prefix route sets the switzerland drawable, while the "CH:" code route sets
                // fzvicer, so the two ways of naming Switzerland use separate resources. Changing
                // the Swiss picture means editing both places.
                fotoja.setImageResource(R.drawable.switzerland);
            } else if (
                    emri.toLowerCase().startsWith("film") ||
                            emri.toLowerCase().startsWith("filmat")

            ){
                // The film group is the last prefix check. After it, matching switches from
                // lowercase prefixes to exact-case substrings.
                fotoja.setImageResource(R.drawable.nfilma);
            }  else if (emri.contains("DE:")){
                fotoja.setImageResource(R.drawable.germany);
            } else if (emri.contains("CH:")){
                // Switzerland by code uses fzvicer, not the switzerland drawable used by the
                // "switzer" and "zvicer" prefixes above.
                fotoja.setImageResource(R.drawable.fzvicer);
            } else if (emri.contains("EX-YU:")){
                // "EX-YU:" is matched as a whole substring, so a name must contain the hyphenated
                // form exactly to get the fcroatia image.
                fotoja.setImageResource(R.drawable.fcroatia);
            } else if (emri.contains("SLO:")){
                fotoja.setImageResource(R.drawable.fslovenia);
            } else if (emri.contains("NO:")){
                // "NO:" matches inside longer uppercase words too. For example, "CANO: Film"
                // contains "NO:" and gets the Norwegian image if no earlier branch matched.
                fotoja.setImageResource(R.drawable.fnorvegji);
            } else if (emri.contains("DK:")){
                fotoja.setImageResource(R.drawable.fdenmark);
            } else if (emri.contains("SE:")){
                fotoja.setImageResource(R.drawable.fsweden);
            } else if (emri.contains("EST:")){
                fotoja.setImageResource(R.drawable.festonia);
            } else if (emri.contains("RU:")){
                fotoja.setImageResource(R.drawable.frussia);

            } else if (emri.contains("IR:")){
                fotoja.setImageResource(R.drawable.firan);
            } else if (emri.contains("AF:")){
                fotoja.setImageResource(R.drawable.fafrica);

            } else if (emri.contains("AR:")){
                fotoja.setImageResource(R.drawable.farabia);
            } else if (emri.contains("BE:")){
                fotoja.setImageResource(R.drawable.fbelgium);
            } else if (emri.contains("BG:")){
                fotoja.setImageResource(R.drawable.fbulgaria);
            } else if (emri.contains("CZ:")){
                // The Czech code maps to fqeki, while the "czech" and "cekia" prefixes map to the
                // czech drawable, so the two routes show different resources.
                fotoja.setImageResource(R.drawable.fqeki);
            } else if (emri.contains("FIN:")){
                // "FIN:" has to be tested before "IN:" because every name containing "FIN:" also
                // contains "IN:". With this order, "FIN: Yle" gets ffinland, while "IN: Zee"
                // reaches the findia branch below.
                fotoja.setImageResource(R.drawable.ffinland);
            } else if (emri.contains("HU:")){
                fotoja.setImageResource(R.drawable.fhungary);
            } else if (emri.contains("IN:")){
                fotoja.setImageResource(R.drawable.findia);
            } else if (emri.contains("MK:")){
                // Macedonian names found by code use fmaqedoni, whereas the "macedonian" and
                // "maqedoni" prefixes use the macedonia drawable.
                fotoja.setImageResource(R.drawable.fmaqedoni);

            } else if (emri.contains("PT:")){
                fotoja.setImageResource(R.drawable.fportugal);
            } else if (emri.contains("PL:")){
                fotoja.setImageResource(R.drawable.fpoland);
            } else if (emri.contains("PK:")){
                fotoja.setImageResource(R.drawable.fpakistan);
            } else if (emri.contains("RO:")){
                fotoja.setImageResource(R.drawable.fromania);

            } else if (emri.contains("US:")){
                // "US:" and "USA:" both lead to the usa drawable. "USA:" does not contain the
                // sequence "US:", so it needs its own branch to be caught.
                fotoja.setImageResource(R.drawable.usa);
            } else if (emri.contains("USA:")){
                fotoja.setImageResource(R.drawable.usa);
            } else if (emri.contains("UK:")){
                // The "UK:" code uses the angli drawable, while the "england" and "angli" prefixes
                // use the england drawable.
                fotoja.setImageResource(R.drawable.angli);
            } else if (emri.contains("FR:")){
                fotoja.setImageResource(R.drawable.france);
            } else if (emri.contains("IT:")){
                fotoja.setImageResource(R.drawable.italy);
            } else if (emri.contains("ES:")){
                fotoja.setImageResource(R.drawable.spanje);
            } else if (emri.contains("GR:")){
                fotoja.setImageResource(R.drawable.greqi);
            } else if (emri.contains("TR:")){
                fotoja.setImageResource(R.drawable.turqi);
            } else if (emri.contains("AL:")){
                // Since codes match anywhere, "NATIONAL: Rai" contains "AL:" and gets the Albanian
                // image, because no earlier code matches that name.
                fotoja.setImageResource(R.drawable.albania);
            } else if (emri.contains("KS:")){
                fotoja.setImageResource(R.drawable.kosova);
            } else if (emri.contains("Others")){
                fotoja.setImageResource(R.drawable.tetjeraa);

            } else  if (emri.startsWith("a") || emri.startsWith("A")) {
                fotoja.setImageResource(R.drawable.a);
            } else if (emri.startsWith("b") || emri.startsWith("B")) {
                fotoja.setImageResource(R.drawable.b);
            } else if (emri.startsWith("c") || emri.startsWith("C")) {
                fotoja.setImageResource(R.drawable.c);
            } else if (emri.startsWith("d") || emri.startsWith("D")) {
                fotoja.setImageResource(R.drawable.d);
            } else if (emri.startsWith("e") || emri.startsWith("E")) {
                fotoja.setImageResource(R.drawable.e);
            } else if (emri.startsWith("f") || emri.startsWith("F")) {
                fotoja.setImageResource(R.drawable.f);
            } else if (emri.startsWith("g") || emri.startsWith("G")) {
                fotoja.setImageResource(R.drawable.g);
            } else if (emri.startsWith("h") || emri.startsWith("H")) {
                fotoja.setImageResource(R.drawable.h);
            } else if (emri.startsWith("i") || emri.startsWith("I")) {
                fotoja.setImageResource(R.drawable.i);

            } else if (emri.startsWith("j") || emri.startsWith("J")) {
                fotoja.setImageResource(R.drawable.j);
            } else if (emri.startsWith("k") || emri.startsWith("K")) {
                fotoja.setImageResource(R.drawable.k);
            } else if (emri.startsWith("l") || emri.startsWith("L")) {
                fotoja.setImageResource(R.drawable.l);
            } else if (emri.startsWith("m") || emri.startsWith("M")) {
                fotoja.setImageResource(R.drawable.m);
            } else if (emri.startsWith("n") || emri.startsWith("N")) {
                fotoja.setImageResource(R.drawable.n);
            } else if (emri.startsWith("o") || emri.startsWith("O")) {
                fotoja.setImageResource(R.drawable.o);
            } else if (emri.startsWith("p") || emri.startsWith("P")) {
                fotoja.setImageResource(R.drawable.p);
            } else if (emri.startsWith("q") || emri.startsWith("Q")) {
                fotoja.setImageResource(R.drawable.q);

            } else if (emri.startsWith("r") || emri.startsWith("R")) {
                fotoja.setImageResource(R.drawable.r);
            } else if (emri.startsWith("s") || emri.startsWith("S")) {
                fotoja.setImageResource(R.drawable.s);
            } else if (emri.startsWith("t") || emri.startsWith("T")) {
                fotoja.setImageResource(R.drawable.t);
            } else if (emri.startsWith("u") || emri.startsWith("U")) {
                fotoja.setImageResource(R.drawable.u);
            } else if (emri.startsWith("v") || emri.startsWith("V")) {
                fotoja.setImageResource(R.drawable.v);
            } else if (emri.startsWith("w") || emri.startsWith("W")) {
                fotoja.setImageResource(R.drawable.w);
            } else if (emri.startsWith("x") || emri.startsWith("X")) {
                fotoja.setImageResource(R.drawable.x);

            } else if (emri.startsWith("z") || emri.startsWith("Z")) {
                fotoja.setImageResource(R.drawable.z);

            } else  {
                // This default uses the launcher icon from the mipmap resources, not a drawable.
                // It is the image shown for empty names and for names that no earlier prefix, code
                // or letter branch matched.
                fotoja.setImageResource(R.mipmap.ic_launcher);
            }
        }
}
