-- The dictionaries the code names: PKG_UNIT, PREPN_TYPE, PHYSIC_TYPE, PREPN_UNIT.
MERGE INTO SYS_DIC (DIC_NAME, CODE, DIC_VALUE) KEY (DIC_NAME, CODE) VALUES
('PKG_UNIT', 1, '盒'), ('PKG_UNIT', 2, '瓶'), ('PKG_UNIT', 3, '袋'), ('PKG_UNIT', 4, '支'),
('PKG_UNIT', 5, '板'), ('PKG_UNIT', 6, '桶'), ('PKG_UNIT', 7, '罐'), ('PKG_UNIT', 8, '箱'),
('PREPN_TYPE', 1, '片剂'), ('PREPN_TYPE', 2, '胶囊剂'), ('PREPN_TYPE', 3, '注射剂'), ('PREPN_TYPE', 4, '颗粒剂'),
('PREPN_TYPE', 5, '丸剂'), ('PREPN_TYPE', 6, '口服液'), ('PREPN_TYPE', 7, '散剂'), ('PREPN_TYPE', 8, '软膏剂'),
('PHYSIC_TYPE', 1, '化学药品'), ('PHYSIC_TYPE', 2, '中成药'), ('PHYSIC_TYPE', 3, '生物制品'), ('PHYSIC_TYPE', 4, '中药饮片'),
('PREPN_UNIT', 1, '片'), ('PREPN_UNIT', 2, '粒'), ('PREPN_UNIT', 3, '支'), ('PREPN_UNIT', 4, '袋'),
('PREPN_UNIT', 5, '瓶'), ('PREPN_UNIT', 6, 'ml'), ('PREPN_UNIT', 7, 'g'), ('PREPN_UNIT', 8, '丸');
-- The names of the bill types
MERGE INTO SYS_DIC (DIC_NAME, CODE, DIC_VALUE) KEY (DIC_NAME, CODE) VALUES
('BILL_TYPE', 101, '采购入库'), ('BILL_TYPE', 102, '退货入库'), ('BILL_TYPE', 103, '调拨入库'),
('BILL_TYPE', 201, '销售出库'), ('BILL_TYPE', 202, '退货出库'), ('BILL_TYPE', 203, '调拨出库'),
('BILL_TYPE', 301, '零售');
