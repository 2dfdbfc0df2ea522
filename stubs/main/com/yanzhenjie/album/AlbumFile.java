// Stand-in for Album 1.x's AlbumFile (Album 1.x not served): this app only names the type.
package com.yanzhenjie.album;

public class AlbumFile {
}
