package com.ralvotra.videoplayer.DataBase;

import com.ralvotra.videoplayer.Menu.Sections.Items.VideoItem;

import java.io.File;
import java.util.ArrayList;

/**
 * State shared by the screens: the playlist as last read from SQLiteDBHandler, the position to play
 * from, the play modes and the folder the videos are saved in.
 */
public class DataBase
{
    public static ArrayList<VideoItem> playList = new ArrayList<>();
    public static int playListPosition = 0;
    public static boolean isPlayList = false;
    public static boolean isRandom = false;
    public static File videoFolder = null;
}
