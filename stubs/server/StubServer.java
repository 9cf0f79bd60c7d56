/*
 * Stand-in for the app's racing-data server (www.racedata.example, www.racing-data.example, racing-data.example,
 * www.racingnews.example, www.thefanclub.com), which can't be had. JDK only. The app keeps its absolute URLs and
 * Java's proxy setting (http.proxyHost=127.0.0.1, http.proxyPort=<port>) sends them here; it routes on the path.
 * Meetings, races, news and the rest come from data.json; runners, scores and finishing orders are derived from
 * the race and horse ids; times from each meeting's day offset and "HH:mm" at request time (today's are minutes
 * from the server's start, so some races are run and some to come). What the POST and push paths receive is kept
 * in memory and read back by the later GETs. Image paths get a plain one-colour PNG.
 * Run alone: java stubs/server/StubServer.java [port]
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.imageio.ImageIO;

public final class StubServer {
    private static final String HOST = "http://www.racedata.example", IMG = HOST + "/images/";
    private static final DateTimeFormatter SQL_DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService pool = Executors.newFixedThreadPool(4, r -> {
        Thread t = new Thread(r, "StubServer");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Object> data;
    private final long anchor = System.currentTimeMillis() / 60000 * 60;
    private long now;
    private final List<Reu> reunions = new ArrayList<>();
    private final Map<Long, Course> courses = new HashMap<>();
    private final Map<Long, String> horses = new HashMap<>();

    // What the server received, and the state kept from the POST and push paths
    private final List<String> received = new ArrayList<>();
    private final Map<String, Integer> failures = new LinkedHashMap<>();
    private final Map<String, Map<String, String>> usersByLogin = new HashMap<>();
    private final Map<String, String> loginByUdid = new HashMap<>();
    private final Map<String, long[]> subscriptions = new HashMap<>(); // login -> {id, forfait, start, end}
    private final Map<String, Long> givenForfaits = new HashMap<>(); // login|forfait -> start of the period given
    private final Map<String, Map<String, String>> alerts = new HashMap<>();
    private final Map<String, String> pushRegistrations = new HashMap<>();

    private StubServer(int port) throws IOException {
        data = asMap(new Json(new String(readData(), StandardCharsets.UTF_8)).value());
        build();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts a server on the port (0 = a free port). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 0).getPort());
        Thread.currentThread().join();
    }

    // ---- test hooks

    /** How many requests so far had pathPart in "METHOD host/path" (e.g. "pocketurfgethome"). */
    public synchronized int requestCount(String pathPart) {
        return (int) received.stream().filter(r -> r.contains(pathPart)).count();
    }

    /** The next request with pathPart gets this status; 200 gives a body that is not valid JSON. */
    public synchronized void failNext(String pathPart, int status) {
        failures.put(pathPart, status);
    }

    /** The last alert form received for a udid (token, langue, list_chevaux, list_courses, udid), or null. */
    public synchronized Map<String, String> alertsOf(String udid) {
        return alerts.get(udid);
    }

    /** The user registered under a login (nom, prenom, cp, login, tel, udid, is_ios, id, created), or null. */
    public synchronized Map<String, String> userByLogin(String login) {
        return usersByLogin.get(login);
    }

    /** The end of the login's subscription period in ms since the epoch, or 0 when it has none. */
    public synchronized long subscriptionEnd(String login) {
        return subscriptions.containsKey(login) ? subscriptions.get(login)[3] * 1000 : 0;
    }

    /** The push registration id sent for a device uuid, or null when not registered. */
    public synchronized String pushRegistration(String uuid) {
        return pushRegistrations.get(uuid);
    }

    // ---- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String path = (uri.getHost() != null ? uri.getHost() : ex.getRequestHeaders().getFirst("Host"))
                    + uri.getPath().replaceAll("/+", "/");
            received.add(ex.getRequestMethod() + " " + path);
            for (Map.Entry<String, Integer> f : failures.entrySet()) {
                if (path.contains(f.getKey())) {
                    failures.remove(f.getKey());
                    send(ex, f.getValue(), "application/json", f.getValue() == 200 ? "{\"data\":".getBytes() : new byte[0]);
                    return;
                }
            }
            if (path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)")) {
                send(ex, 200, "image/png", png(path));
                return;
            }
            now = System.currentTimeMillis() / 1000;
            Object answer = route(path.replaceFirst("\\.ijson$", "").split("/"),
                    parseForm(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                    write(answer == null ? o("error", "not found") : answer, new StringBuilder()).toString()
                            .getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes());
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    /** p: host and path split on "/", without ".ijson"; null means 404. */
    private Object route(String[] p, Map<String, String> form) {
        String dir = p.length > 1 ? p[1] : "", name = p.length > 2 ? p[2].replaceFirst("^pocketurf", "") : "";
        String a1 = p.length > 3 ? p[3] : null, a2 = p.length > 4 ? p[4] : null;
        if (dir.matches("alerteandroid|gsmsocceralertes")) {
            if (name.equals("version")) {
                return o("flux", data.get("version"));
            } else if (name.equals("register") && p.length > 5) {
                pushRegistrations.put(a2, p[5]);
            } else if (name.equals("unregister") && a2 != null) {
                pushRegistrations.remove(a2);
            }
            return o("flux", o("valid", 1), "ok", 1);
        } else if (dir.equals("api") && "en_direct_des_hippodromes".equals(a1) && p.length > 5) {
            List<Object> news = asList(data.get("hotnews"));
            return o("content", page(each(news, n -> {
                String date = Instant.ofEpochSecond(now - 5400L * news.indexOf(n) - 600)
                        .atZone(ZoneId.of("Europe/Paris")).format(SQL_DATE);
                return o("title", asList(n).get(0), "body", asList(n).get(1),
                        "date", o("date", date, "timezone_type", 3, "timezone", "Europe/Paris"));
            }), p[5], a2));
        } else if (dir.equals("pocketurfalert") && name.equals("insertalertforuser")) {
            alerts.put(form.getOrDefault("udid", ""), form);
            return o("reponse", o("rep", "OK"));
        } else if (dir.equals("pocketurfalert") && name.equals("getalertesforuser") && a1 != null) {
            Map<String, String> lists = alerts.getOrDefault(a1, Map.of());
            List<Object> l = new ArrayList<>(List.of(o("id", "ALLCH")));
            for (long h : ids(lists.get("list_chevaux"), horses)) {
                Map<String, Object> j = horse(h);
                l.add(o("id", h, "cheval_age", j.get("cheval_age"), "type", "cheval", "cheval_sexe", j.get("cheval_sexe"),
                        "nom", j.get("cheval_nom")));
            }
            l.add(o("id", "ALLCO"));
            for (long id : ids(lists.get("list_courses"), courses)) {
                Course c = courses.get(id);
                l.add(o("id", id, "course_num_pmu", c.num, "type", "course",
                        "nom", c.src.get("nom")));
            }
            return o("data", o("list_chevaux_courses", l));
        } else if (!dir.equals("pocketurfexport")) {
            return null;
        }
        long id = a1 != null && a1.matches("\\d+") ? Long.parseLong(a1) : -1;
        Course c = courses.get(id);
        Reu r = name.equals("getquintereunion") ? day(0).stream().filter(x -> x.num("quinte") == 1).findFirst().orElse(null)
                : reunions.stream().filter(x -> x.id == id).findFirst().orElse(null);
        if (c == null && name.matches("getcoursechevaux|getpronotexte|getpronosmart|getrapport|getdiapo")
                || r == null && name.matches("getquintereunion|getcoursesbyreunion|getchevauxreperes")) {
            return null;
        }
        switch (name) {
        case "gethome":
            List<Object> home = each(day(0), x -> {
                Map<String, Object> m = x.json();
                m.put("is_first", x == day(0).get(0));
                x.courses.stream().filter(y -> !y.finished()).findFirst().ifPresent(y -> m.put("nextRace", o(
                        "course_id", y.id, "course_jeu_multi", y.flag('M'), "course_num_pmu", y.num,
                        "course_jeu_pick5", y.flag('P'), "course_jeu_quinte", y.flag('Q'), "course_timestamp", y.ts())));
                return m;
            });
            return o("data", o("date", LocalDate.now().atStartOfDay(ZoneId.systemDefault()).toEpochSecond(),
                    "server_time", now, "reunions", home));
        case "getcarroussel":
            return o("flux", each(asList(data.get("carousel")), x -> o("title", asList(x).get(0),
                    "image_url", HOST + asList(x).get(1))));
        case "getprogram":
            return o("data", o("yesterday", each(day(-1), Reu::json), "today", each(day(0), Reu::json),
                    "tomorrow", each(day(1), Reu::json)));
        case "getreunionscourses":
            return o("data", o("today", each(day(0), Reu::withRaces), "tomorrow", each(day(1), Reu::withRaces)));
        case "getquintereunion":
        case "getcoursesbyreunion":
            Map<String, Object> m = r.withRaces();
            m.put("hippodrome_nom", r.src.get("hippo"));
            m.put("hippodrome_description", r.src.get("desc"));
            return o("data", m);
        case "getchevauxreperes":
            return o("data", o("reunion", r.marked(true), "reperes", r.marked(false)));
        case "getcoursechevaux":
            return o("data", c.json(true, "1".equals(a2)));
        case "getpronotexte":
            return o("data", o("prono_text", each(c.tips().subList(0, 5), x -> x.json(true)), "prono_video",
                    c.num("video") == 1 ? o("media_legende", c.videoTitle(), "media_url_video", c.videoUrl()) : false));
        case "getpronosmart":
            return o("flux", o("prono", each(c.tips(), Runner::prono), "discipline", c.type().substring(0, 1),
                    "specialite", c.type().substring(1, 2), "ss_specialite", c.type().substring(2), "course_nom", c.src.get("nom")));
        case "getrapport":
            return o("data", c.rapports());
        case "getdiapo":
            List<Object> photos = new ArrayList<>();
            for (int i = 1; c.finished() && i <= c.num("diapo"); i++) {
                photos.add(o("image_url", IMG + "diapo/" + c.id + "_" + i + ".jpg",
                        "thumb_url", IMG + "diapo/" + c.id + "_" + i + "_t.jpg"));
            }
            return o("flux", photos);
        case "getvideos":
            List<Course> vids = reunions.stream().flatMap(x -> x.courses.stream()).filter(y -> y.num("video") == 1)
                    .collect(Collectors.toList());
            return o("data", each(vids, y -> o("course", y.title(), "media_type", "video", "media_date_insert",
                    Instant.ofEpochSecond(y.ts() - 7200).atZone(ZoneId.systemDefault()).format(SQL_DATE),
                    "media_ref_photo", IMG + "videos/" + y.id + ".jpg", "media_id", 7001 + vids.indexOf(y),
                    "media_zone", "pronos", "media_url_video", y.videoUrl(), "media_num_ordre", vids.indexOf(y) + 1,
                    "media_legende", y.videoTitle(), "fk_course_id", y.id)));
        case "getinfos":
            List<Object> infos = asList(data.get("infos"));
            return p.length < 7 ? null : o("data", page(each(infos, n -> o("type", asList(n).get(0),
                    "titre", asList(n).get(1), "texte", asList(n).get(2), "date", now - 1500L * infos.indexOf(n) - 60)),
                    p[6], p[5]));
        case "insertuser":
            Map<String, String> user = new LinkedHashMap<>();
            for (String k : new String[] {"nom", "prenom", "cp", "login", "tel", "udid", "is_ios"}) {
                user.put(k, form.getOrDefault("data[" + k + "]", ""));
            }
            Map<String, String> old = usersByLogin.getOrDefault(user.get("login"),
                    Map.of("id", String.valueOf(usersByLogin.size() + 1), "created", String.valueOf(now)));
            user.put("id", old.get("id"));
            user.put("created", old.get("created"));
            usersByLogin.put(user.get("login"), user);
            loginByUdid.put(user.get("udid"), user.get("login"));
            return o("reponse", o("rep", "OK", "message", user.get("id")));
        case "insertabonnementforuser":
            String login = form.getOrDefault("data[login]", "");
            int forfait = Integer.parseInt(form.getOrDefault("data[forfait]", "1"));
            loginByUdid.put(form.getOrDefault("data[udid]", ""), login);
            long[] sub = subscriptions.get(login);
            // "message": seconds from now to the start of the period given (negative when it began earlier)
            Long given = givenForfaits.get(login + "|" + forfait);
            if (given != null) {
                return o("reponse", o("rep", "USED", "message", String.valueOf(given - now)));
            }
            boolean running = sub != null && sub[3] > now; // a running month stays the plan, extended
            long start = running ? sub[3] : now;
            givenForfaits.put(login + "|" + forfait, start);
            sub = new long[] {givenForfaits.size(), running && sub[1] == 2 ? 2 : forfait, now,
                start + (forfait == 2 ? 30 : 7) * 86400L};
            subscriptions.put(login, sub);
            return o("reponse", o("rep", "OK", "message", String.valueOf(start - now)));
        case "isalreadyregister":
            Map<String, String> u = usersByLogin.get(a1);
            if (u == null) {
                return o("reponse", o("rep", "NOK"));
            }
            loginByUdid.put(a2, a1);
            return o("reponse", o("rep", "OK", "data", o("prenom", u.get("prenom"), "user_login_turf", u.get("login"),
                    "cpost", u.get("cp"), "tel", u.get("tel"), "nom", u.get("nom"), "pass", "")));
        case "getuserinfo":
            u = usersByLogin.get(loginByUdid.getOrDefault(a1, ""));
            if (u == null) {
                return o("data", null);
            }
            long[] s = subscriptions.getOrDefault(u.get("login"), new long[4]);
            long userId = Long.parseLong(u.get("id"));
            return o("data", o("user_id_turf", userId, "user_udid_turf", a1, "user_login_turf", u.get("login"),
                    "user_password_turf", "", "user_nom_turf", u.get("nom"), "user_prenom_turf", u.get("prenom"),
                    "user_cp_turf", u.get("cp"), "user_tel_turf", u.get("tel"),
                    "user_date_creation_turf", Long.parseLong(u.get("created")), "user_date_connection_turf", now,
                    "abonnement_id", s[0], "abonnement_fk_user_id", s[0] == 0 ? 0 : userId, "abonnement_forfait", s[1],
                    "abonnement_date_creation", s[2], "abonnement_renouvellement", s[1] == 2 ? 1 : 0,
                    "abonnement_date_renouvellement", s[3]));
        case "isonperiod":
            s = subscriptions.get(loginByUdid.getOrDefault(a1, ""));
            return s != null && s[3] > now ? o("reponse", o("rep", "OK", "forfait", s[1], "message", s[3] - now))
                    : o("reponse", o("rep", "NOK", "forfait", 0, "message", 0));
        default:
            return null;
        }
    }

    /** The ids of a CSV list that the data knows. */
    private static List<Long> ids(String csv, Map<Long, ?> known) {
        return Arrays.stream(csv == null ? new String[0] : csv.split(",")).filter(x -> x.matches("\\d+"))
                .map(Long::valueOf).filter(known::containsKey).collect(Collectors.toList());
    }

    private static List<Object> page(List<Object> all, String page, String limit) {
        int l = Math.max(1, Integer.parseInt(limit)), from = (Math.max(1, Integer.parseInt(page)) - 1) * l;
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + l));
    }

    private List<Reu> day(int d) {
        return reunions.stream().filter(r -> r.num("day") == d).collect(Collectors.toList());
    }

    // ---- the model, built once from data.json

    private void build() {
        Map<String, Object> names = asMap(data.get("horses"));
        List<Object> first = asList(names.get("first")), second = asList(names.get("second"));
        int pool = first.size() * second.size(), seq = 0;
        for (int i = 0; i < pool; i++) {
            // every name of the pool differs while the second list is shorter than the first
            horses.put(5001L + i, first.get(i % first.size()) + " " + second.get((i + i / first.size()) % second.size()));
        }
        for (Object ro : asList(data.get("reunions"))) {
            Reu r = new Reu(asMap(ro));
            for (Object co : asList(r.src.get("courses"))) {
                Course c = new Course(r, asMap(co));
                Random rnd = new Random(c.id);
                int start = seq++ * 13;
                for (int i = 0; i < c.num("n"); i++) {
                    c.runners.add(new Runner(c, i + 1, 5001L + (start + i) % pool, rnd));
                }
                List<Runner> tips = c.tips();
                if (r.num("reperes") == 1) {
                    tips.get(0).repere = 1;
                    tips.get(1).reunion = r.courses.isEmpty() ? 1 : 0;
                }
                tips.stream().max(Comparator.comparingDouble(x -> x.scores[8])).get().specialiste = 1;
                Map<Runner, Double> luck = new HashMap<>();
                tips.forEach(x -> luck.put(x, x.synthese + rnd.nextGaussian() * 20));
                tips.sort(Comparator.comparingDouble(x -> -luck.get(x)));
                c.arrivee.addAll(tips.subList(0, 5));
                r.courses.add(c);
                courses.put(c.id, c);
            }
            reunions.add(r);
        }
    }

    /** A meeting or race of data.json. */
    private static class Node {
        final Map<String, Object> src;

        Node(Map<String, Object> src) {
            this.src = src;
        }

        long num(String k) {
            Object v = src.get(k);
            return v instanceof Boolean ? ((Boolean) v ? 1 : 0) : v == null ? 0 : ((Number) v).longValue();
        }
    }

    private final class Reu extends Node {
        final long id = num("id");
        final List<Course> courses = new ArrayList<>();

        Reu(Map<String, Object> src) {
            super(src);
        }

        Map<String, Object> json() {
            return o("reunion_id", id, "reunion_hippodrome", src.get("hippo"), "reunion_timestamp", courses.get(0).ts(),
                    "num_reunion_pmu", num("num"), "quinte", num("quinte"), "multi", num("multi"), "pick5", num("pick5"),
                    "finished", courses.stream().allMatch(Course::finished) ? 1 : 0, "reunion_terrain", src.get("terrain"));
        }

        Map<String, Object> withRaces() {
            Map<String, Object> m = json();
            m.put("courses", each(courses, c -> c.json(false, false)));
            return m;
        }

        /** The horse of the meeting, or the reference horses one a line; "false" when none. */
        String marked(boolean reunion) {
            String s = courses.stream().flatMap(c -> c.runners.stream()).filter(x -> (reunion ? x.reunion : x.repere) == 1)
                    .map(x -> (reunion ? "" : "C" + x.course.num + " : ") + x.numero + " - " + horses.get(x.horse)
                            + (reunion ? " (" + x.course.title() + ")" : "")).collect(Collectors.joining("\n"));
            return s.isEmpty() ? "false" : s;
        }
    }

    private final class Course extends Node {
        final Reu reu;
        final int num = (int) num("num");
        final long id;
        final List<Runner> runners = new ArrayList<>(), arrivee = new ArrayList<>();

        Course(Reu reu, Map<String, Object> src) {
            super(src);
            this.reu = reu;
            this.id = reu.id * 10 + num;
        }

        /** TA, TM (trot attelé, monté), P (plat), OH, OS (haies, steeple): discipline then sous-spécialité. */
        String disc() {
            return (String) src.get("disc");
        }

        /** The race type as the app's icons name it: discipline (T, G), spécialité (T, P, O), sous-spécialité. */
        String type() {
            return Map.of("TA", "TTA", "TM", "TTM", "P", "GPP", "OH", "GOH", "OS", "GOS").get(disc());
        }

        int flag(char game) {
            return String.valueOf(src.getOrDefault("jeux", "")).indexOf(game) >= 0 ? 1 : 0;
        }

        String title() {
            return "R" + reu.num("num") + "C" + num + " " + src.get("nom");
        }

        String videoUrl() {
            return HOST + "/videos/" + id + ".mp4";
        }

        String videoTitle() {
            return "Le pronostic vidéo du " + title();
        }

        /** "HH:mm" on the meeting's day, or (today) minutes from the server's start. */
        long ts() {
            String t = (String) src.get("t");
            return t.contains(":") ? LocalDate.now().plusDays(reu.num("day")).atTime(LocalTime.parse(t))
                    .atZone(ZoneId.systemDefault()).toEpochSecond() : anchor + reu.num("day") * 86400 + Long.parseLong(t) * 60;
        }

        boolean finished() {
            return ts() < now;
        }

        List<Runner> tips() {
            List<Runner> t = new ArrayList<>(runners);
            t.removeIf(Runner::nonPartant);
            t.sort(Comparator.comparingDouble(x -> -x.synthese));
            return t;
        }

        String order(int n) {
            return arrivee.subList(0, n).stream().map(x -> "" + x.numero).collect(Collectors.joining("-"));
        }

        Map<String, Object> json(boolean withRunners, boolean premium) {
            Map<String, Object> m = o("course_id", id, "course_num_pmu", num, "course_timestamp", ts(),
                    "course_discipline", type().substring(0, 1), "course_specialite", type().substring(1, 2),
                    "course_ss_specialite", type().substring(2), "course_nom", src.get("nom"),
                    "course_parcours_img", IMG + "parcours/" + reu.id + ".png", "course_distance", num("dist"),
                    "course_alloc_globale", num("alloc"), "course_nb_partants", num("n"),
                    "non_partants", src.getOrDefault("np", ""), "course_jeu_quinte", flag('Q'),
                    "course_jeu_multi", flag('M'), "course_jeu_pick5", flag('P'), "has_video", num("video"));
            if (finished()) {
                m.put("arrivee", o("arrivee_status", "Arrivée définitive", "arrivee_liste_pmu", order(5)));
                m.put("labels", each(arrivee, x -> x.numero + " - " + horses.get(x.horse)));
            }
            if (withRunners) {
                m.put("participants", each(runners, x -> x.json(premium)));
            }
            return m;
        }

        Map<String, Object> rapports() {
            Map<String, Object> pmu = new LinkedHashMap<>(), leturf = new LinkedHashMap<>();
            if (finished()) {
                double c1 = arrivee.get(0).cote, c2 = arrivee.get(1).cote, c3 = arrivee.get(2).cote;
                pmu.put("Simple Gagnant", bet("1", "Gagnant", order(1), c1 + 0.4));
                pmu.put("Simple Placé", bet("1", "Placé", order(1), 1 + c1 / 4, "Placé", "" + arrivee.get(1).numero,
                        1 + c2 / 4, "Placé", "" + arrivee.get(2).numero, 1 + c3 / 4));
                pmu.put("Couplé Gagnant", bet("1", "Gagnant", order(2), c1 * c2 / 2));
                pmu.put("Trio", bet("1", "Ordre indifférent", order(3), c1 * c2 * c3 / 4));
                if (flag('Q') == 1) {
                    pmu.put("Quinté+", bet("2", "Ordre", order(5), c1 * c2 * c3 * 40, "Désordre", order(5), c1 * c2 * c3,
                            "Bonus 4", order(4), c1 * c2 / 3, "Bonus 3", order(3), c1 + c2));
                    pmu.put("2sur4", bet("3", "2sur4", order(4), 2 + c1 / 3));
                }
                if (flag('M') == 1) {
                    pmu.put("Multi", bet("3", "Multi en 4", order(4), c1 * c2 * 3));
                }
                leturf.put("Gagnant", bet("1", "Gagnant", order(1), c1 + 0.2));
                leturf.put("Jumelé", bet("1", "Gagnant", order(2), c1 * c2 / 2.2));
            }
            return o("index", o("pmu", new ArrayList<>(pmu.keySet()), "leturf", new ArrayList<>(leturf.keySet())),
                    "rapports", o("pmu", pmu, "leturf", leturf),
                    "arrivee", o("labels", finished() ? json(false, false).get("labels") : List.of()));
        }
    }

    /** A bet: base stake, then (libellé, combinaison, montant) triples under keys "0", "1", ... */
    private static Map<String, Object> bet(String mise, Object... lines) {
        Map<String, Object> m = o("rapport_mise_base", mise);
        for (int i = 0; i < lines.length; i += 3) {
            m.put(String.valueOf(i / 3), List.of(o("rapport_libelle", lines[i], "rapport_combinaison", lines[i + 1],
                    "rapport_montant", String.format(Locale.FRANCE, "%.2f", (Double) lines[i + 2]))));
        }
        return m;
    }

    /** A horse of the pool: its name from data.json's two lists, the rest derived from its id. */
    private Map<String, Object> horse(long id) {
        Random r = new Random(id);
        int runs = 5 + r.nextInt(40), wins = r.nextInt(runs / 4 + 1), placed = r.nextInt(runs / 3 + 1);
        long gains = (wins * 12000L + placed * 4000L + r.nextInt(5000)) / 10 * 10;
        return o("cheval_id", id, "cheval_nom", horses.get(id), "cheval_sexe", pick(r, "M", "F", "H"), "cheval_age", 3 + r.nextInt(7),
                "cheval_robe", pick(r, "Bai", "Alezan", "Gris", "Noir", "Bai brun"), "cheval_pere", pick("peres", r),
                "cheval_mere", pick("meres", r), "cheval_courses", runs, "cheval_victoires", wins,
                "cheval_quinte", r.nextInt(4), "cheval_place", placed, "cheval_top5", wins + placed + r.nextInt(5),
                "cheval_gains", gains, "cheval_gains_moyens", gains / runs,
                "cheval_reussite", Math.round(100.0 * wins / runs) / 100.0);
    }

    private final class Runner {
        final Course course;
        final int numero, corde;
        final long horse;
        final double cote, synthese;
        // aptitude_corde, aptitude_piste, forme_jockey, forme_entraineur, gain_moyens_par_course, cheval_jockey,
        // reussite_deferrage, reduction_kilometrique, reussite_parcours; -1 where the discipline has none
        final double[] scores = new double[9];
        final String tendance, jockey, entraineur, proprietaire, description, deferre, oeilleres, musique;
        int repere, reunion, specialiste;

        Runner(Course course, int numero, long horse, Random r) {
            this.course = course;
            this.numero = numero;
            this.horse = horse;
            String d = course.disc();
            boolean trot = d.startsWith("T");
            this.cote = Math.round((1.8 + r.nextDouble() * r.nextDouble() * 40) * 10) / 10.0;
            this.tendance = pick(r, "+", "-", "=");
            this.jockey = pick("jockeys", r);
            this.entraineur = pick("entraineurs", r);
            this.proprietaire = pick("proprietaires", r);
            this.description = pick("descriptions", r);
            this.corde = d.equals("P") ? 1 + (int) (numero * 7 % course.num("n")) : -1;
            this.deferre = trot ? pick(r, "", "D4", "DA", "DP") : "";
            this.oeilleres = trot ? "" : pick(r, "", "", "A", "O");
            StringBuilder mus = new StringBuilder();
            for (int i = 0; i < 5; i++) {
                int place = r.nextInt(11);
                mus.append(i > 0 ? " " : "").append(place == 0 ? "D" : String.valueOf(place % 10))
                        .append(d.equals("P") ? "p" : d.substring(1).toLowerCase(Locale.ROOT));
            }
            this.musique = mus.toString();
            double sum = 0;
            int n = 0;
            for (int i = 0; i < 9; i++) {
                boolean none = trot ? i < 2 || i == 5 : i >= 6 && i != 8;
                scores[i] = none ? -1 : Math.round(r.nextDouble() * 1000) / 10.0;
                sum += none ? 0 : scores[i];
                n += none ? 0 : 1;
            }
            this.synthese = Math.round(sum / n * 10) / 10.0;
        }

        boolean nonPartant() {
            return Arrays.asList(String.valueOf(course.src.getOrDefault("np", "")).split(",\\s*")).contains("" + numero);
        }

        /** Premium gets the repère/réunion/spécialiste flags; otherwise those rows are marked hidden (cache). */
        Map<String, Object> json(boolean premium) {
            boolean hidden = !premium && repere + reunion + specialiste > 0;
            return o("numero", numero, "cheval", horse(horse), "corde", corde, "cote", String.valueOf(cote),
                    "cote_tendance", tendance, "casaque_url", IMG + "casaques/" + horse + ".png", "jockey", jockey,
                    "entraineur", entraineur, "proprietaire", proprietaire,
                    "handicap", course.disc().startsWith("T") ? course.num("dist") + " m" : (52 + numero % 8) + " kg",
                    "musique", musique, "description", description, "deferre", deferre, "oeilleres", oeilleres,
                    "repere", premium ? repere : 0, "reunion", premium ? reunion : 0,
                    "specialiste", premium ? specialiste : 0, "cache", hidden ? 1 : 0);
        }

        Map<String, Object> prono() {
            String[] k = {"aptitude_corde", "aptitude_piste", "forme_jockey", "forme_entraineur", "gain_moyens_par_course",
                "cheval_jockey", "reussite_deferrage", "reduction_kilometrique", "reussite_parcours"};
            Map<String, Object> m = o("cc_num_pmu", numero, "cheval_nom", horses.get(horse), "synthese_classement", synthese);
            for (int i = 0; i < k.length; i++) {
                m.put(k[i], scores[i]);
            }
            return m;
        }
    }

    private String pick(String listKey, Random r) {
        List<Object> l = asList(data.get(listKey));
        return (String) l.get(r.nextInt(l.size()));
    }

    private static String pick(Random r, String... a) {
        return a[r.nextInt(a.length)];
    }

    // ---- files, forms, images

    /** stubs/server/data.json from the working directory, else from a folder above the class's own. */
    private static byte[] readData() throws IOException {
        Path p = Paths.get("stubs/server/data.json");
        if (Files.exists(p)) {
            return Files.readAllBytes(p);
        }
        try {
            for (Path d = Paths.get(StubServer.class.getProtectionDomain().getCodeSource().getLocation().toURI());
                    d != null; d = d.getParent()) {
                if (Files.exists(d.resolve(p))) {
                    return Files.readAllBytes(d.resolve(p));
                }
            }
        } catch (Exception ignored) {
            // no code source when run as a source file: the working directory was the place to look
        }
        throw new IOException("stubs/server/data.json not found from " + Paths.get("").toAbsolutePath());
    }

    private static Map<String, String> parseForm(String body) {
        Map<String, String> m = new LinkedHashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                m.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return m;
    }

    /** A 48x48 PNG of one colour taken from the path. */
    private static byte[] png(String path) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        int[] pixels = new int[48 * 48];
        Arrays.fill(pixels, path.hashCode() & 0x7f7f7f | 0x404040);
        img.setRGB(0, 0, 48, 48, pixels, 0, 48);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    // ---- a small JSON reader and writer (maps, lists, strings, numbers, booleans, null)

    private static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put((String) kv[i], kv[i + 1]);
        }
        return m;
    }

    private static <T> List<Object> each(List<T> items, Function<T, Object> f) {
        return items.stream().map(f).collect(Collectors.toList());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> asMap(Object o) {
        return (Map<String, Object>) o;
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        return (List<Object>) o;
    }

    private static StringBuilder write(Object v, StringBuilder sb) {
        if (v instanceof Map || v instanceof List) {
            boolean map = v instanceof Map;
            sb.append(map ? '{' : '[');
            for (Object x : map ? ((Map<?, ?>) v).entrySet() : (List<?>) v) {
                sb.append(sb.charAt(sb.length() - 1) == (map ? '{' : '[') ? "" : ",");
                if (map) {
                    write(((Map.Entry<?, ?>) x).getKey(), sb).append(':');
                    x = ((Map.Entry<?, ?>) x).getValue();
                }
                write(x, sb);
            }
            return sb.append(map ? '}' : ']');
        }
        if (!(v instanceof String)) {
            return sb.append(v);
        }
        sb.append('"');
        for (char c : ((String) v).toCharArray()) {
            sb.append(c == '"' || c == '\\' ? "\\" + c : c < 0x20 ? String.format("\\u%04x", (int) c) : "" + c);
        }
        return sb.append('"');
    }

    private static final class Json {
        private final String s;
        private int i;

        Json(String s) {
            this.s = s;
        }

        Object value() {
            char c = skip();
            if (c == '{' || c == '[') {
                Map<String, Object> m = new LinkedHashMap<>();
                List<Object> l = new ArrayList<>();
                for (i++; skip() != (c == '{' ? '}' : ']'); i += s.charAt(i) == ',' ? 1 : 0) {
                    if (c == '{') {
                        String k = (String) value();
                        skip();
                        i++; // ':'
                        m.put(k, value());
                    } else {
                        l.add(value());
                    }
                    skip();
                }
                i++;
                return c == '{' ? m : l;
            }
            if (c == '"') {
                StringBuilder sb = new StringBuilder();
                for (i++; s.charAt(i) != '"'; i++) {
                    sb.append(s.charAt(i) == '\\' ? s.charAt(++i) : s.charAt(i)); // data.json escapes only " and backslash
                }
                i++;
                return sb.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) {
                i++;
            }
            String t = s.substring(start, i);
            return t.equals("true") ? Boolean.TRUE : t.equals("false") ? Boolean.FALSE : t.equals("null") ? null
                    : t.matches("-?\\d+") ? (Object) Long.parseLong(t) : (Object) Double.parseDouble(t);
        }

        private char skip() {
            while (Character.isWhitespace(s.charAt(i))) {
                i++;
            }
            return s.charAt(i);
        }
    }
}
