/*
 * Holds one fixture of a round: the two squad ids, the date, crests, score, status, TV channel and
 * a link in resumen. CalendarioActivity passes an ArrayList of these between screens as the
 * "calendario" Intent extra. It sets esDiaNuevo on the first fixture of each day, so every field,
 * including canal, must stay Serializable.
 */
package com.ralmerix.helper;

import java.io.Serializable;

public class CalendarioJornada implements Serializable {
	
	private Integer idpartido; 
	private Integer idplantillalocal;
	private Integer idplantillaVisitante;
	private Integer jornada;
	/**
	 * CalendarioActivity reads the first ten characters as yyyy-MM-dd. It takes the month from
	 * index 5-6 and the day from index 8-9, so a shorter or differently ordered value breaks the
	 * calendar screen.
	 */
	private String fecha;
	private String escudoLocal;
	private String escudoVisitante;
	private Integer golesLocal;
	private Integer golesVisitante;
	/**
	 * The value "TR" makes a tap on the fixture open resumen as a URL. This field is the only one
	 * the no-arg constructor leaves null, which is why callers check for null before comparing.
	 */
	private String estado;
	private Canales canal = null;
	/**
	 * This is set to true by CalendarioActivity when this fixture's day differs from the previous
	 * fixture's day in list order. It is never reset to false there.
	 */
	private boolean esDiaNuevo=false;
	/**
	 * For fixtures whose estado is "TR", this is parsed with Uri.parse and opened with
	 * ACTION_VIEW.
	 */
	private String resumen = "";
	private String temporada = "";
	private boolean esTemporadaNueva=false;
	
	public String getTemporada() {
		return temporada;
	}
	public void setTemporada(String temporada) {
		this.temporada = temporada;
	}
	public boolean getEsTemporadaNueva() {
		return esTemporadaNueva;
	}
	public void setEsTemporadaNueva(boolean temporada) {
		this.esTemporadaNueva = temporada;
	}
	
	/**
	 * All fields except estado get non-null defaults here; canal stays null until a channel is
	 * set.
	 */
	public CalendarioJornada(){	
		
		this.idpartido=0; 
		this.idplantillalocal=0;
		this.idplantillaVisitante=0;
		this.jornada=0;
		this.fecha="";
		this.escudoLocal="";
		this.escudoVisitante="";	
		this.canal = null;
		this.golesLocal=0;
		this.golesVisitante=0;
		this.esDiaNuevo=false;
		this.resumen = "";
		this.temporada = "";
		this.esTemporadaNueva = false;
	}
	
	
	public String getResumen() {
		return resumen;
	}
	public void setResumen(String resumen) {
		this.resumen = resumen;
	}
	public Canales getCanal() {
		return canal;
	}
	public void setCanal(Canales canal) {
		this.canal = canal;
	}
	public boolean getEsDiaNuevo() {
		return esDiaNuevo;
	}
	public void setEsDiaNuevo(boolean esDiaNuevo) {
		this.esDiaNuevo = esDiaNuevo;
	}
	public String getEstado() {
		return estado;
	}
	public void setEstado(String estado) {
		this.estado = estado;
	}
	public Integer getIdpartido() {
		return idpartido;
	}
	public void setIdpartido(Integer idpartido) {
		this.idpartido = idpartido;
	}
	public Integer getIdplantillalocal() {
		return idplantillalocal;
	}
	public void setIdplantillalocal(Integer idplantillalocal) {
		this.idplantillalocal = idplantillalocal;
	}
	public Integer getIdplantillaVisitante() {
		return idplantillaVisitante;
	}
	public void setIdplantillaVisitante(Integer idplantillaVisitante) {
		this.idplantillaVisitante = idplantillaVisitante;
	}
	public Integer getJornada() {
		return jornada;
	}
	public void setJornada(Integer jornada) {
		this.jornada = jornada;
	}
	public String getFecha() {
		return fecha;
	}
	public void setFecha(String fecha) {
		this.fecha = fecha;
	}
	public String getEscudoLocal() {
		return escudoLocal;
	}
	public void setEscudoLocal(String escudoLocal) {
		this.escudoLocal = escudoLocal;
	}
	public String getEscudoVisitante() {
		return escudoVisitante;
	}
	public void setEscudoVisitante(String escudoVisitante) {
		this.escudoVisitante = escudoVisitante;
	}
	public Integer getGolesLocal() {
		return golesLocal;
	}
	public void setGolesLocal(Integer golesLocal) {
		this.golesLocal = golesLocal;
	}
	public Integer getGolesVisitante() {
		return golesVisitante;
	}
	public void setGolesVisitante(Integer golesVisitante) {
		this.golesVisitante = golesVisitante;
	}
	
	
	

}
