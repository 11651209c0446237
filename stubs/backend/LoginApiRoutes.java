// Part of the backend stand-in (BackendServer): the endpoints of modules/login/repository/LoginApi.
// Registered accounts (email or phone, password), the codes it "sends" (kept in sentCodes, where a test reads them;
// nothing is sent), the country areas it offers, and the union login: by email and password, by phone and password,
// by phone and code (signing up when the phone is new), and by a Google id token (the account found or created for it).
package backend;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class LoginApiRoutes {
    /** A wrong or unknown code, a wrong password, an address already or not yet registered (messages shown by the app). */
    public static final int CODE_WRONG_CODE = 20001;
    public static final int CODE_WRONG_PASSWORD = 20002;
    public static final int CODE_NOT_REGISTERED = 20003;
    public static final int CODE_REGISTERED = 20004;

    /** How an account signs in: its e-mail or phone (area and number), its password, its Google id token. */
    public static final class Credentials {
        public String email = "";
        public String areaNumber = "";
        public String mobile = "";
        public String password = "";
        public String googleToken = "";
    }

    /** The credentials of each registered account, by uid. */
    public static final Map<Long, Credentials> credentials = new ConcurrentHashMap<>();
    /** The last code "sent" to each address (an e-mail, or area and number as "55-11987654321"). */
    public static final Map<String, String> sentCodes = new ConcurrentHashMap<>();
    /** The country areas of /Login/getMobileAreaList (model.CountryCodeModel's names); the first is the default. */
    public static final List<Map<String, Object>> areas = new ArrayList<>(List.of(
            area("BR", "Brazil", 55, 10, 11), area("US", "United States", 1, 10), area("IN", "India", 91, 10)));

    private static final SecureRandom random = new SecureRandom();
    private static final Gson gson = new Gson();

    private LoginApiRoutes() {
    }

    private static Map<String, Object> area(String countryCode, String showName, int code, Integer... lengths) {
        return BackendServer.obj("countryCode", countryCode, "showName", showName, "code", code,
                "rule", BackendServer.obj("length", List.of(lengths)));
    }

    /** The key of a phone in sentCodes: the area's digits, "-", the number. */
    public static String phone(String areaNumber, String mobile) {
        return areaNumber.replace("+", "") + "-" + mobile;
    }

    /** An account registered by e-mail and password (as a sign-up would leave it), for a test that signs in. */
    public static BackendServer.Account registerEmail(BackendServer backend, String email, String password) {
        Credentials c = new Credentials();
        c.email = email;
        c.password = password;
        synchronized (backend.accounts) {
            return newAccount(backend, c, email.substring(0, email.indexOf('@')), "");
        }
    }

    /** An account registered by phone (area and number) and password, for a test that signs in. */
    public static BackendServer.Account registerPhone(BackendServer backend, String areaNumber, String mobile, String password) {
        Credentials c = new Credentials();
        c.areaNumber = areaNumber;
        c.mobile = mobile;
        c.password = password;
        synchronized (backend.accounts) {
            return newAccount(backend, c, mobile, "");
        }
    }

    static void register(BackendServer backend) {
        backend.route("/Login/getUserMobileArea", r -> { backend.signedIn(r); return areas.get(0); });
        backend.route("/Login/getMobileAreaList", r -> { backend.signedIn(r); return areas; });
        // a code to an e-mail or phone, for a business (login, register, reset...): the last one sent is the valid one
        backend.route("/Sms/EmailCode", r -> send(backend, r, field(r, "email")));
        backend.route("/Sms/SendMobileSms", r -> send(backend, r, phone(field(r, "mobilePrefix"), field(r, "mobile"))));
        backend.route("/Sms/VerifyEmailCode", r -> verify(backend, r, field(r, "email")));
        backend.route("/Sms/VerifyCode", r -> verify(backend, r, phone(field(r, "mobilePrefix"), field(r, "mobile"))));
        // status 1: the e-mail or phone is registered
        backend.route("/Login/UserRegisterCheck", r -> {
            backend.signedIn(r);
            boolean email = "email".equals(r.fields.get("type"));
            Long uid = email ? byEmail(field(r, "email")) : byPhone(field(r, "areaNumber"), field(r, "mobile"));
            return status(uid != null ? 1 : 0, "");
        });
        backend.route("/passport/unionLogin", r -> unionLogin(backend, r));
        backend.route("/UserCenter/CreatePassword", r -> {
            BackendServer.Account account = backend.signedIn(r);
            credentials.computeIfAbsent(account.uid, uid -> new Credentials()).password = field(r, "password");
            return status(0, "");
        });
        backend.route("/Login/ForgetPassword", r -> {
            backend.signedIn(r);
            boolean email = r.fields.containsKey("email");
            String address = email ? field(r, "email") : phone(field(r, "mobilePrefix"), field(r, "mobile"));
            Long uid = email ? byEmail(address) : byPhone(field(r, "mobilePrefix"), field(r, "mobile"));
            if (uid == null) {
                throw new BackendServer.ApiError(CODE_NOT_REGISTERED, "This account is not registered");
            }
            checkCode(address, field(r, "code"));
            sentCodes.remove(address);
            credentials.get(uid).password = field(r, "password");
            return status(0, "");
        });
        // the signed-in account's profile fields, each one the request carries (nickname, sign, birthday, gender)
        backend.route("/Me/Edit", r -> {
            BackendServer.Account account = backend.signedIn(r);
            synchronized (backend.accounts) {
                account.nickName = r.fields.containsKey("nickname") ? field(r, "nickname") : account.nickName;
                account.sign = r.fields.containsKey("sign") ? field(r, "sign") : account.sign;
                account.birthday = r.fields.containsKey("birthday") ? field(r, "birthday") : account.birthday;
                account.gender = BackendServer.intField(r, "gender", account.gender);
            }
            return new LinkedHashMap<>();
        });
    }

    /** A form field as the app meant it: the app encodes each value once, and the core's parse has decoded it. */
    static String field(BackendServer.Request r, String name) {
        return r.fields.getOrDefault(name, "").trim();
    }

    private static Map<String, Object> status(int status, String code) {
        return BackendServer.obj("status", status, "reason", "", "code", code);
    }

    private static Object send(BackendServer backend, BackendServer.Request r, String address) throws BackendServer.ApiError {
        backend.signedIn(r);
        if (address.isEmpty() || address.endsWith("-")) {
            throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "No address to send the code to");
        }
        sentCodes.put(address, String.format("%06d", random.nextInt(1_000_000)));
        return status(0, "");
    }

    // success: status 0 and the code, which the sign-up then hands to the union login
    private static Object verify(BackendServer backend, BackendServer.Request r, String address) throws BackendServer.ApiError {
        backend.signedIn(r);
        checkCode(address, field(r, "code"));
        return status(0, field(r, "code"));
    }

    private static void checkCode(String address, String code) throws BackendServer.ApiError {
        if (code.isEmpty() || !code.equals(sentCodes.get(address))) {
            throw new BackendServer.ApiError(CODE_WRONG_CODE, "Verification code error");
        }
    }

    private static Long byEmail(String email) {
        for (Map.Entry<Long, Credentials> e : credentials.entrySet()) {
            if (!email.isEmpty() && e.getValue().email.equalsIgnoreCase(email)) {
                return e.getKey();
            }
        }
        return null;
    }

    private static Long byPhone(String areaNumber, String mobile) {
        for (Map.Entry<Long, Credentials> e : credentials.entrySet()) {
            Credentials c = e.getValue();
            if (!mobile.isEmpty() && c.mobile.equals(mobile) && phone(c.areaNumber, "").equals(phone(areaNumber, ""))) {
                return e.getKey();
            }
        }
        return null;
    }

    private static Long byGoogleToken(String token) {
        for (Map.Entry<Long, Credentials> e : credentials.entrySet()) {
            if (!token.isEmpty() && e.getValue().googleToken.equals(token)) {
                return e.getKey();
            }
        }
        return null;
    }

    // POST /passport/unionLogin (site_name, ext_info: a JSON object): the signed-in account as model.AccountEntity
    private static Object unionLogin(BackendServer backend, BackendServer.Request r) throws BackendServer.ApiError {
        backend.signedIn(r);
        Map<String, String> ext = gson.fromJson(r.fields.containsKey("ext_info") ? field(r, "ext_info") : "{}",
                new TypeToken<Map<String, String>>() { }.getType());
        String site = field(r, "site_name");
        String password = ext.getOrDefault("password", "");
        String code = ext.getOrDefault("code", "");
        String birthday = ext.getOrDefault("birthday", "");
        synchronized (backend.accounts) {
            switch (site) {
                case "emailPassword": {
                    String email = ext.getOrDefault("email", "").trim();
                    Long uid = byEmail(email);
                    if (ext.containsKey("code")) {
                        if (uid != null) {
                            throw new BackendServer.ApiError(CODE_REGISTERED, "This e-mail is already registered");
                        }
                        checkCode(email, code);
                        sentCodes.remove(email);
                        Credentials c = new Credentials();
                        c.email = email;
                        c.password = password;
                        return signIn(backend, newAccount(backend, c, email, birthday), true);
                    }
                    return signIn(backend, passwordAccount(backend, uid, password), false);
                }
                case "mobilePassword":
                    return signIn(backend, passwordAccount(backend, byPhone(ext.getOrDefault("areaNumber", ""),
                            ext.getOrDefault("mobile", "")), password), false);
                case "mobileCode": {
                    String area = ext.getOrDefault("areaNumber", "");
                    String mobile = ext.getOrDefault("mobile", "");
                    checkCode(phone(area, mobile), code);
                    sentCodes.remove(phone(area, mobile));
                    Long uid = byPhone(area, mobile);
                    if (uid != null) {
                        return signIn(backend, backend.accounts.get(uid), false);
                    }
                    Credentials c = new Credentials();
                    c.areaNumber = area;
                    c.mobile = mobile;
                    return signIn(backend, newAccount(backend, c, mobile, birthday), true);
                }
                case "Firebase": {
                    String token = ext.getOrDefault("accessToken", "");
                    if (token.isEmpty()) {
                        throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "No Google token");
                    }
                    Long uid = byGoogleToken(token);
                    if (uid != null) {
                        return signIn(backend, backend.accounts.get(uid), false);
                    }
                    Credentials c = new Credentials();
                    c.googleToken = token;
                    c.email = ext.getOrDefault("email", "");
                    BackendServer.Account account = newAccount(backend, c, ext.getOrDefault("fullName", c.email), "");
                    account.avatar = ext.getOrDefault("avatar", "");
                    return signIn(backend, account, true);
                }
                default:
                    throw new BackendServer.ApiError(BackendServer.CODE_BAD_REQUEST, "Unknown login type: " + site);
            }
        }
    }

    private static BackendServer.Account passwordAccount(BackendServer backend, Long uid, String password) throws BackendServer.ApiError {
        if (uid == null) {
            throw new BackendServer.ApiError(CODE_NOT_REGISTERED, "This account is not registered");
        }
        if (!credentials.get(uid).password.equals(password) || password.isEmpty()) {
            throw new BackendServer.ApiError(CODE_WRONG_PASSWORD, "Incorrect account or password");
        }
        return backend.accounts.get(uid);
    }

    private static BackendServer.Account newAccount(BackendServer backend, Credentials c, String name, String birthday) {
        // registered accounts take uids of their own range, apart from the guests' (the core counts those from 100001)
        long uid = 500001;
        for (long taken : backend.accounts.keySet()) {
            uid = Math.max(uid, taken + 1);
        }
        BackendServer.Account account = new BackendServer.Account(uid, "");
        account.nickName = name;
        account.birthday = birthday;
        BackendServer.newTokens(account);
        backend.accounts.put(uid, account);
        credentials.put(uid, c);
        return account;
    }

    // model.AccountEntity as the app's Gson client reads it (field names); isRegister: an account registered before
    // this login (AccountModel's isOldUser)
    private static Map<String, Object> signIn(BackendServer backend, BackendServer.Account account, boolean isNew) {
        BackendServer.newTokens(account);
        Credentials c = credentials.get(account.uid);
        return BackendServer.obj("uid", String.valueOf(account.uid), "accessToken", account.accessToken,
                "refreshToken", account.refreshToken, "nickName", account.nickName, "avatar", account.avatar,
                "regSource", !c.googleToken.isEmpty() ? "google" : !c.email.isEmpty() ? "email" : "mobile",
                "isRegister", String.valueOf(!isNew), "gender", String.valueOf(account.gender), "city", "", "age", 0,
                "birthday", account.birthday, "mobile", c.mobile, "registerTime", account.registerTime,
                "examinable", false, "sign", account.sign);
    }
}
