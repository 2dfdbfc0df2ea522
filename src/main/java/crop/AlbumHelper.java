package crop;

import android.content.Intent;

import com.yanzhenjie.durban.Durban;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the cropped images back from Durban's result.
 */
public class AlbumHelper {

    /** Paths of the cropped images; empty when there are none. */
    public static List<String> parseResult(Intent intent) {
        ArrayList<String> paths = intent == null ? null : Durban.parseResult(intent);
        return paths == null ? new ArrayList<String>() : paths;
    }
}
