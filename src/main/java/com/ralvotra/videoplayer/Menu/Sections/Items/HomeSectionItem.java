package com.ralvotra.videoplayer.Menu.Sections.Items;

/**
 * One tile of the home screen: its image, the album file it lists and the header image it shows.
 */
public class HomeSectionItem
{
    public String imageSource = null;
    public String fileAlbumName = null;
    public String headerImage = null;
}
