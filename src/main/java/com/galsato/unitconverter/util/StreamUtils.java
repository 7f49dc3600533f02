/*
 * Reads a whole input stream as text, line by line, and always closes the reader it wraps around
 * the stream.
 */
package com.galsato.unitconverter.util;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class StreamUtils {
    public static String readStream(InputStream inStream) {
        String result = "";

        BufferedReader reader = null;

        try {
            // InputStreamReader uses the platform default charset here.
            reader = new BufferedReader(new InputStreamReader(inStream));

            String line;

            while ((line = reader.readLine()) != null) {

                // readLine drops the line breaks and lines are joined with no separator, so "a\nb"
                // becomes "ab"; JSON input parses the same either way.
                result += line;

            }

        } catch (IOException e) {
            // On a read error the text gathered so far is returned, which may be "".
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                }
            }

        }

        return result;
    }
}
