package com.gartazo.answer.entity;

/**
 * Answer of a date request (OnDateListener). Nothing requests it.
 */
public class Date {
}
