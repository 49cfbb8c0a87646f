/*
 * String constants used as keys for app version and server filter, agreement and introduction
 * flags, referral code and its expiry, last detected location, and cached user, client version,
 * search and analytics values. They use three naming styles: a "Prefs." prefix, a "pref." prefix
 * and bare names. Each key is matched as an exact string, so two constants must never share the
 * same text, and changing the text of one changes which entry it addresses.
 */
package com.torberio.scoop.model.key;

public class Preferences {

    public final static String keyAppVersion = "Prefs.appVersion";
    public final static String keyAppVersionCode = "Prefs.appVersionCode";
    public final static String keyFilterServer = "Prefs.Filter.Server";

    /**
     * These keys share the lowercase "pref." prefix, unlike the capitalised "Prefs." keys above,
     * so the two prefixes are distinct strings.
     */
    public final static String keyIsNeedAgreement = "pref.isNeedAgreement";
    public final static String keyIsAgreeTermsAndConditions = "pref.isAgreeTermsAndConditions";
    public final static String keyIsAgreePrivacyPolicy = "pref.isAgreePrivacyPolicy";
    public final static String keyIsNeedsIntroductionView = "pref.introduction.isNeeded";
    public final static String keyOpenTCsAndPrivacyPolicy = "pref.TCsAndPrivacyPolicy";
    public final static String keyIntentDetail = "pref.detail";

    public final static String keyTemporaryReferralCode = "TemporaryReferralCode";
    public final static String keyExpiredTemporaryReferralCode = "ExpiredTemporaryReferralCode";

    public final static String keyLatestDetectedGeolocation = "LatestDetectedGeolocation";

    public static final String keyUserInformationData = "UserInformation";
    public static final String keyClientLatestVersion = "ClientLatestVersion";
    public static final String keyClientLowestVersion = "ClientLowestVersion";
    public static final String keyClientLowestOSVersion = "ClientLowestOSVersion";
    public static final String keyClientName = "ClientName";
    public static final String keyHasMustUpdateAlertBeingShowed = "HasMustUpdateAlertBeingShowed";
    public static final String keyLatestKeywordSearch = "LatestKeywordSearch";
    public static final String keyLatestTypeSearch = "LatestTypeSearch";
    public static final String keyAnalyticsSessionName = "AnalyticsSessionName";
}
