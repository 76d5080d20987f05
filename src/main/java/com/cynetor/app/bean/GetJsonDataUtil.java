/*
 * Reads a named file from the app's assets and returns its text as one String.
 */
package com.cynetor.app.bean;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class GetJsonDataUtil {
    public String getJson(Context context, String fileName) {
        StringBuilder stringBuilder = new StringBuilder();
        try {
            AssetManager assetManager = context.getAssets();
            try (BufferedReader bf = new BufferedReader(new InputStreamReader(
                    assetManager.open(fileName)))) {
                String line;
                while ((line = bf.readLine()) != null) {
                    // readLine drops line breaks, so lines are joined with nothing between them.
                    stringBuilder.append(line);
                }
            }
        } catch (IOException e) {
            // On any read error the text read so far is returned, or an empty String if nothing
            // was read.
            e.printStackTrace();
        }
        return stringBuilder.toString();
    }
}
