package com.ralvotra.videoplayer.Menu.Sections.Items;

/**
 * One song of an album file. The two URLs are the download sources, tried vimeoURL first; image is
 * the drawable id of imageSource.
 */
public class VideoItem
{
    public int id = 0;
    public String title = null;
    public String kvcURL = null;
    public String vimeoURL = null;
    public String imageSource = null;
    public int image = 0;
    public boolean isDownload = false;
    public int playlistPosition = 0;
}
