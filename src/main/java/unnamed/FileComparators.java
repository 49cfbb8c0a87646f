/*
 * Orders files by the integer in their names once ".png" is removed, so page images sort as 2, 10
 * rather than 10, 2.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public class FileComparators {

    public static class NumericFileComparator implements Comparator<File> {
        @Override
        public int compare(File o1, File o2) {
            return compareNumeric(o1, o2);
        }

        public int compareNumeric(File file1, File file2){
            int ret = 0;

            if(file1 != null){
                int file1Value = 0;
                int file2Value = 0;

                // A name that isn't a plain integer, or a null file2, throws here, and the pair is
                // then treated as equal.
                try {
                    file1Value = Integer.parseInt(file1.getName().replace(".png", ""));
                    file2Value = Integer.parseInt(file2.getName().replace(".png", ""));
                } catch (Exception e){
                    return 0;
                }

                ret = file1Value - file2Value;
            }

            return ret;
        }
    }
}
