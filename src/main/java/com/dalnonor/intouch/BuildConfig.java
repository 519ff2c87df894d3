package com.dalnonor.intouch;

public final class BuildConfig {
    public static final String API_GW = "https://prod.gateway.payments.example/";
    public static final String APPLICATION_ID = "com.dalnonor.intouch";
    public static final String AUTH_URL = "https://gateway.operator.example/auth/api/v1/Authorization/login";
    public static final String BUILD_TYPE = "release";
    public static final boolean DEBUG = false;
    public static final String FILES_URL = "https://gateway.operator.example/php/";
    public static final String FLAVOR = "playstore";
    public static final Boolean IS_MOCK_API = false;
    public static final String MERCHANT_PUBLIC_ID = "YOUR_MERCHANT_PUBLIC_ID";
    public static final String SERVER_URL = "https://gateway.operator.example/php/";
    public static final int VERSION_CODE = 109;
    public static final String VERSION_NAME = "10.9";
    public static final String WALLET_AUTH_URL = "https://gateway.payments.example/auth/api/v1/Authorization/login?redirect_uri=https://account.operator.example/";
    public static final String YANDEX_MAP_KEY = "YOUR_YANDEX_MAP_KEY";
    public static final String YANDEX_METRIKA_KEY = "YOUR_YANDEX_METRIKA_KEY";
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
}
