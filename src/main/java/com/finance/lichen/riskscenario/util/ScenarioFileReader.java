/*
 * Reads a tab-separated scenario file into a fixed 101 by 7 table of doubles, and writes text to
 * app-private files through the stored context.
 */
package com.finance.lichen.riskscenario.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;

public class ScenarioFileReader {

    /**
     * Used only by writeText; readToArray works with a null context.
     */
    Context context;

    public ScenarioFileReader(Context c) {
        this.context = c;
    }

    // read scenarioFile.txt line by line and put it into double array.
    public double[][] readToArray (String scenarioFilePath) throws IOException{

        FileInputStream fis = new FileInputStream(scenarioFilePath);
        InputStreamReader isr = new InputStreamReader(fis, "UTF-8");
        BufferedReader br = new BufferedReader(isr);

        String line = null;
        // Rows past the end of the file stay zero; more than 101 lines or more than 7 fields on a
        // line throws ArrayIndexOutOfBoundsException.
        double[][] result = new double[101][7];
        int i = 0;
        try {
            while((line = br.readLine()) != null) {
                String[] fields = line.split("\t");
                for (int j = 0; j < fields.length ; j++) {
                    // A blank line or a non-numeric field throws NumberFormatException; the
                    // finally block still closes the reader.
                    result[i][j] = Double.parseDouble(fields[j]);
                }
                i++;
            }
        }
        finally {
            br.close();
        }
        return result;
    }

    // write text into a private app file.
    public void writeText(String inputFile, String data) throws IOException {
        // MODE_PRIVATE replaces any existing file of that name; a null context fails here.
        FileOutputStream writer = context.openFileOutput(inputFile, Context.MODE_PRIVATE);
        writer.write(data.getBytes());
        writer.close();

    }
}
