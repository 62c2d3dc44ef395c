package com.garnetix.jpa;

import java.sql.Types;

import org.hibernate.dialect.MariaDB103Dialect;

/**
 * MariaDB dialect of the backend: the entities' Serializable property columns (customer, project and
 * layout properties, record comments, ...) hold serialized objects of any size, so they are longblob
 * rather than the 255-byte tinyblob of a plain mapping.
 */
public class GarnetixMariaDBDialect extends MariaDB103Dialect {
	public GarnetixMariaDBDialect() {
		// A VARBINARY of up to 255 bytes, the default mapped length, becomes longblob instead of
		// tinyblob.
		registerColumnType(Types.VARBINARY, 255, "longblob");
	}
}
