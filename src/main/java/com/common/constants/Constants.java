/*
 * Keeps the server base URLs and the login token as shared static state. getToken fills the
 * in-memory token lazily from DataSave, and setToken writes both copies. cutNet swaps the app and
 * api URLs together between the test and production pairs.
 */
package com.common.constants;

import android.text.TextUtils;

import com.common.utile.DataSave;
import com.common.utile.ToastUtils;

public class Constants {
    public static String TEST_SEARVICE = "http://192.168.1.12:8004/app";
    public static String TEST_SEARVICE_API = "http://192.168.1.12:8004/api";
    public static String OUT_SEARVICE = "https://ws.medapp.example/app";
    public static String OUT_SEARVICE_API = "https://ws.medapp.example/api";

    public static String SEARVICE = OUT_SEARVICE;
    public static String SEARVICE_API = OUT_SEARVICE_API;

    private static String TOKEN_PATIENT = "";

    public static void setToken(String token) {
        TOKEN_PATIENT = token;
        DataSave.saveData("token", token);
    }

    public static String getToken() {
        // An empty token rereads storage on every call until storage returns a non-empty value.
        if (TextUtils.isEmpty(TOKEN_PATIENT)) {
            TOKEN_PATIENT = DataSave.readData("token");
        }
        return TOKEN_PATIENT;
    }

    // Toggles between the test and the production server and shows the active one
    public static void cutNet() {
        // If SEARVICE matches neither base URL, nothing changes and no toast shows.
        if (SEARVICE.equals(TEST_SEARVICE)) {
            SEARVICE = OUT_SEARVICE;
            SEARVICE_API = OUT_SEARVICE_API;
            ToastUtils.showToast(SEARVICE);
        } else if (SEARVICE.equals(OUT_SEARVICE)) {
            SEARVICE = TEST_SEARVICE;
            SEARVICE_API = TEST_SEARVICE_API;
            ToastUtils.showToast(SEARVICE);
        }
    }
}
