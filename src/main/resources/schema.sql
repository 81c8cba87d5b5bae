create table mp_mprice (
	mp_mprice_id int auto_increment primary key,
	mprice_name varchar(100),
	member_code varchar(50),
	member_name varchar(100),
	tenant_code varchar(50),
	data_state int
);
create table mp_mprice_conf (
	mp_mprice_conf_id int auto_increment primary key,
	mp_mprice_id int,
	goods_code varchar(50),
	mprice_price decimal(18, 2),
	tenant_code varchar(50)
);
create table mp_mprice_mem (
	mp_mprice_mem_id int auto_increment primary key,
	mp_mprice_id int,
	member_code varchar(50),
	member_name varchar(100)
);
