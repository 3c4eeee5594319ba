/*
 * Static helpers that read a JSON asset into a string, turn JSON into an instance of a given class
 * with Gson, and save DataBase.playList as JSON in playlist.json under the app's files directory.
 */
package com.ralvotra.videoplayer.Utility;

import android.content.Context;

import com.google.gson.Gson;
import com.ralvotra.videoplayer.DataBase.DataBase;

import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;

public class JSONUtility {

    public static String loadJSONFromAsset(Context context, String filePath) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(filePath);

            // available() is taken as the asset's full size, and one read() call is expected to
            // fill the buffer.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");


        } catch (IOException ex) {
            ex.printStackTrace();
            // A missing or unreadable asset gives null, so callers must check before parsing.
            return null;
        }
        return json;

    }

    public static <T> T GetValues(Class<T> converter, String json) {

        Gson gson = new Gson();
        // Gson returns null for null input, so a failed asset read passes straight through.
        return gson.fromJson(json,converter);
    }

    public static void CreateAndSaveFile(Context context) {
        FileWriter  fileWriter=null;


        try {

            // FileWriter replaces any existing playlist.json instead of appending.
            fileWriter = new FileWriter(context.getFilesDir().getPath() + "/playlist.json");
            Gson gson = new Gson();
            String json = gson.toJson(DataBase.playList);
            fileWriter.write(json);
            fileWriter.flush();
            fileWriter.close();

        }

        catch (Exception e) {
            // On failure, the error is only printed and the writer closed. Callers get no signal,
            // and the file may be partly written.
            e.printStackTrace();
            try {
                if (fileWriter != null)
                    fileWriter.close();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

    }
}
