/*
 * Holds one lineup entry: a match id, a squad id, a position order and a name. It implements
 * Serializable so whole entries can be written with Java serialization.
 */
package com.ralmerix.helper;

import java.io.Serializable;

public class Alineacion implements Serializable {
	
	private Integer idpartido; 
	private Integer idplantilla; 
	private Integer orden; 
	private String nombre ; 
	
	/**
	 * Every field starts as 0 or "", so a default instance returns no nulls until a setter stores
	 * one.
	 */
	public Alineacion(){
		 this.idpartido=0;
		 this.orden=0;
		 this.idplantilla=0;
		 this.nombre="";		  
	}
	
	
	/**
	 * Values are stored exactly as given, including nulls.
	 */
	public Alineacion(Integer idpartido, Integer idplantilla, Integer orden,
			String nombre) {		
		this.idpartido = idpartido;
		this.idplantilla = idplantilla;
		this.orden = orden;
		this.nombre = nombre;		
	}


	public Integer getIdplantilla() {
		return idplantilla;
	}


	public void setIdplantilla(Integer idplantilla) {
		this.idplantilla = idplantilla;
	}


	public Integer getOrden() {
		return orden;
	}


	public void setOrden(Integer orden) {
		this.orden = orden;
	}


	public String getNombre() {
		return nombre;
	}


	public void setNombre(String nombre) {
		this.nombre = nombre;
	}


	public Integer getIdpartido() {
		return idpartido;
	}


	public void setIdpartido(Integer idpartido) {
		this.idpartido = idpartido;
	}
	
	

}
