package com.ixvilin.ii;

/* 
 * esta intefaz sirve para poder realizar cambios en la actividad de Android desde el código en libgdx
 */
public interface IActivityRequestHandler {
	// Esta función es la unica que se necesita para realizar la función de mostrar o no el anuncio
	public void showAds(boolean show);
}
