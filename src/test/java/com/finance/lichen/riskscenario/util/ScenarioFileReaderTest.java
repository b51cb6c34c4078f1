/*
 * Writes two tab-separated rows through writeText, which takes a file name under the app's files
 * directory, then reads them back by full path. Short rows come back zero-padded to seven columns,
 * and rows up to index 100 exist, with the unwritten ones all zero.
 */
package com.finance.lichen.riskscenario.util;

import static org.junit.Assert.assertArrayEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ScenarioFileReaderTest {
    @Test
    public void readsBackWhatWriteTextWrote() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        new ScenarioFileReader(context).writeText("m.txt", "1\t2.5\t-3\n4\t5\t6\t7\t8\t9\t10\n");
        double[][] rows = new ScenarioFileReader(null).readToArray(context.getFilesDir() + "/m.txt");
        assertArrayEquals(new double[] { 1, 2.5, -3, 0, 0, 0, 0 }, rows[0], 0);
        assertArrayEquals(new double[] { 4, 5, 6, 7, 8, 9, 10 }, rows[1], 0);
        assertArrayEquals(new double[7], rows[100], 0);
    }
}
