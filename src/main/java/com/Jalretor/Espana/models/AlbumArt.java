package com.Jalretor.Espana.models;

import java.io.Serializable;

public class AlbumArt implements Serializable {
}
