package com.Jalretor.Espana.models;

import java.io.Serializable;

public class Social implements Serializable {
}
