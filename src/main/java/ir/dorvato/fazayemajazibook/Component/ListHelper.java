/*
 * Turns a parsed array into a growable ArrayList copy; Arrays.asList alone would be fixed-size and
 * tied to the array.
 */
package ir.dorvato.fazayemajazibook.Component;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ListHelper {
    /**
     * A null array (Gson's answer to an empty body) throws NullPointerException.
     */
    public <T> List<T> converToList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
