package com.zoho.ask.zia.analytics.model;

/**
 * One axis column of a chart Zia drew: its role (type), column, table, the operation applied to
 * it and its sort.
 */
public class ChartInfo {

	private String type;
	private String columnName;
	private String tableName;
	private String operation;
	private String sort;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getOperation() {
		return operation;
	}

	public void setOperation(String operation) {
		this.operation = operation;
	}

	public String getSort() {
		return sort;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}
}
