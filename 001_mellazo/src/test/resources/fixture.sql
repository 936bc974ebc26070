-- The shared test data.
INSERT INTO SYS_USER VALUES ('u-ent', '张三', '2', '康泰药业', 'E1', NULL), ('u-gov', '李四', '1', '市药监局', NULL, 'G1'),
('u-ent2', '王五', '2', '仁和医药', 'E2', NULL), ('u-ent3', '赵六', '2', '百姓大药房', 'E3', NULL);
INSERT INTO P_USER_ENT_INFO VALUES ('E1', 'R1', '康泰药业', 'G1'), ('E2', 'R2', '仁和医药', 'G2'), ('E3', 'R3', '百姓大药房', 'G2'),
('E9', 'R9', '缓存企业', NULL);

-- A drug of E1: base info, approval, registration, code profiles, medicare
INSERT INTO DRUG_BASE_INFO VALUES ('DBI1', '阿莫西林胶囊', 11, 1, '0.25g', 2, '胶囊剂', '用于敏感菌所致的感染', '每粒含阿莫西林0.25g');
INSERT INTO DRUG_APPROVAL_INFO VALUES ('DAI1', '国药准字H20000001', 'DBI1', 'PC001', '阿莫西林胶囊(康泰)', 24, 2);
INSERT INTO DRUG_ENT_BASE_INFO VALUES ('DEBI1', 'DAI1', 'DBI1', '6901234567892', 'E1', 24, '0.25g*24粒', 1, 2, 'P001');
INSERT INTO CODE_PROFILE VALUES ('DEBI1', '1', '1.0', 1.0, '1:10', '81'), ('DEBI1', '2', '2.0', 2.0, '10:1', '82');
INSERT INTO MI_DRUG_ENT_REL VALUES ('DEBI1', 'MI001');
INSERT INTO CODE_ACTIVE_INFO_LIST VALUES ('CAI1', 'DEBI1', 'E1');
INSERT INTO CODE_PRODUCE_INFO VALUES ('CPI1', 'DEBI1', 'E1', '20281231', 'B20260101', DATE '2026-01-01');

-- A box 0001 (shipped out) holding 0011 (in stock at R2), 0012 (sold) and 0013 (retail split, status
-- table only); 0021 is in stock and known only by its status, and holds 0022, which has no produce record
-- of its own; 0031 has no activation record.
INSERT INTO PRODUCT (CODE, PARENT_CODE, PACKAGE_LEVEL, CODE_ACTIVE_INFO_ID, STATUS, LAST_OPER_ENT_ID, CONTACT_ENT_ID, LAST_BIZ_DATE, FLAG) VALUES
('81000000000000000001', NULL, 2, 'CAI1', 'O', 'E1', 'E2', TIMESTAMP '2026-02-01 10:00:00', '1'),
('81000000000000000011', '81000000000000000001', 1, 'CAI1', 'I', 'R2', NULL, TIMESTAMP '2026-02-02 09:00:00', '0'),
('81000000000000000012', '81000000000000000001', 1, 'CAI1', 'S', 'E2', 'E3', TIMESTAMP '2026-03-01 10:00:00', '0'),
('81000000000000000031', NULL, 1, 'CAI-none', 'I', 'E1', NULL, NULL, '0'),
('81000000000000000022', '81000000000000000021', 1, 'CAI1', 'S', 'E1', NULL, NULL, '0');
INSERT INTO CODE_STATUS (CODE, PARENT_CODE, PACKAGE_LEVEL, CODE_ACTIVE_INFO_ID, STATUS, LAST_OPER_ENT_ID, CONTACT_ENT_ID, LAST_BIZ_DATE) VALUES
('81000000000000000013', '81000000000000000001', 1, 'CAI1', 'R', 'E3', NULL, TIMESTAMP '2026-03-05 10:00:00'),
('81000000000000000021', NULL, 1, 'CAI1', 'I', 'R1', NULL, TIMESTAMP '2026-01-05 10:00:00');
INSERT INTO CODE_PRODUCE_NUM VALUES ('81000000000000000001', 'CPI1', 2), ('81000000000000000011', 'CPI1', 1),
('81000000000000000012', 'CPI1', 1), ('81000000000000000013', 'CPI1', 1), ('81000000000000000021', 'CPI1', 1);

-- The box goes E1 -> E2 (outbound, then E2's inbound); 0012 goes on E2 -> E3 and is sold at E3.
INSERT INTO BILL (BILL_ID, BILL_SERIAL, BILL_CODE, BILL_TYPE, BILL_TIME, FROM_USER_ID, TO_USER_ID, CRT_DATE) VALUES
(1, 'S-1', 'BO-1', 201, TIMESTAMP '2026-02-01 10:00:00', 'E1', 'E2', TIMESTAMP '2026-02-01 10:05:00'),
(2, 'S-2', 'BI-1', 101, TIMESTAMP '2026-02-02 09:00:00', 'E1', 'E2', TIMESTAMP '2026-02-02 09:05:00'),
(3, 'S-3', 'BO-2', 201, TIMESTAMP '2026-03-01 10:00:00', 'E2', 'E3', TIMESTAMP '2026-03-01 10:05:00'),
(4, 'S-4', 'BR-1', 301, TIMESTAMP '2026-03-05 10:00:00', 'E3', NULL, TIMESTAMP '2026-03-05 10:05:00');
INSERT INTO CODE_TO_BILL VALUES ('81000000000000000001', 1), ('81000000000000000001', 2),
('81000000000000000012', 3), ('81000000000000000012', 4);

-- The uploads: bill 3 (E2's outbound) and bill 5 (E1's, holding no code) failed, with their errors.
INSERT INTO BILL (BILL_ID, BILL_SERIAL, BILL_CODE, BILL_TYPE, BILL_TIME, FROM_USER_ID, TO_USER_ID, CRT_DATE) VALUES
(5, 'S-5', 'BO-3', 202, TIMESTAMP '2026-04-01 10:00:00', 'E1', 'E3', TIMESTAMP '2026-04-01 10:05:00');
UPDATE BILL SET STATUS = '1', UPLOAD_FILE_NAME = 'bill' || BILL_ID || '.xml';
UPDATE BILL SET STATUS = '2' WHERE BILL_ID IN (3, 5);
UPDATE BILL SET CUSTOMERID = 'C-1', CUSTOMERIDTYPE = '1', SPEC_TYPE = '0' WHERE BILL_ID = 2;
UPDATE BILL SET SPEC_TYPE = '1', RETURN_TYPE = 2, RETURN_REASON = '质量问题' WHERE BILL_ID = 3;
INSERT INTO BILL_IN_OUT_RELATION VALUES ('REF-1', 2, 1, 'BI-1');
INSERT INTO BILL_RETAIL_USER VALUES (4, 'RU-1', '110101199001011234', '1');
INSERT INTO BILL_UPLOAD_ERR VALUES ('ERR-3', 3, 'E101', '码状态错误', '0'), ('ERR-5', 5, 'E102', '单据格式错误', '0');
INSERT INTO BILL_ERR_INFO_DETAIL VALUES ('D-1', 'ERR-3', '81000000000000000012', '该码已出库');

-- Client software E: 2.0 is the newest, 1.0 must be updated; download sites of E, one only for the 1.0 -> 2.0 package
INSERT INTO SOFT_VERSION VALUES ('E', '1.0', '0', 1), ('E', '1.1', '0', 0), ('E', '2.0', '1', 0);
INSERT INTO SOFT_FILE VALUES ('E', '2.0', 'a.dll', 'lib', 'bin', 'X'), ('E', '2.0', 'b.dll', 'lib', 'bin', 'Y'),
('E', '2.0', 'c.dll', 'lib', 'bin', 'W'), ('E', '1.0', 'a.dll', 'lib', 'bin', 'X'), ('E', '1.0', 'b.dll', 'lib', 'bin', 'Z'),
('E', '1.0', 'old.dll', 'lib', 'bin', 'V');
INSERT INTO SOFT_UPDATE_PACKAGE VALUES ('E', '1.0', '2.0', 'E-1.0-2.0.zip', 'PKG1');
INSERT INTO SOFT_UPDATE_ADDRESS VALUES
('A1', 'E', '主站', 'http://localhost:8080/update', '1', NULL, NULL, '1', NULL),
('A2', 'E', '镜像', 'http://localhost:8081/update', '1', TIMESTAMP '2020-01-01 00:00:00', NULL, '1', 'E-1.0-2.0.zip'),
('A3', 'E', '过期站', 'http://localhost:8082/update', '1', NULL, TIMESTAMP '2020-01-01 00:00:00', '1', NULL),
('A4', 'E', '停用站', 'http://localhost:8083/update', '1', NULL, NULL, '0', NULL),
('A5', 'H', '医院站', 'http://localhost:8084/update', '1', NULL, NULL, '1', NULL);

-- E1's service orders; code applications; menus of subsystem 1 granted to u-ent
INSERT INTO ENT_SERVICE_ORDER VALUES ('O1', 'E1', '2', TIMESTAMP '2026-01-01 00:00:00', TIMESTAMP '2026-12-31 00:00:00', '1'),
('O2', 'E1', '3', TIMESTAMP '2026-02-01 00:00:00', TIMESTAMP '2026-12-31 00:00:00', NULL);
INSERT INTO CODE_APPLY VALUES ('CA1', 'E1', TIMESTAMP '2026-05-01 10:00:00', '0', NULL), ('CA2', 'E1', TIMESTAMP '2026-05-02 10:00:00', '1', NULL);
INSERT INTO SYS_PRIV_PAGEFUN (SYS_PRIV_PAGE_ID, PARENT_ID, SUB_SYS_FLAG, ELEMENT_ENTRANCE, ELEMENT_ORDER, ELEMENT_NAME, ELEMENT_TYPE, STATE) VALUES
('M1', NULL, 1, NULL, 2, '单据管理', 1, 1), ('M11', 'M1', 1, '/bill/in', 2, '入库单', 2, 1), ('M12', 'M1', 1, '/bill/out', 1, '出库单', 2, 1),
('M2', NULL, 1, '/code', 1, '码查询', 1, 1), ('M3', NULL, 1, '/off', 3, '停用菜单', 1, 0), ('M4', NULL, 2, '/other', 1, '其他子系统', 1, 1),
('M5', NULL, 1, '/secret', 4, '未授权', 1, 1);
INSERT INTO SYS_USER_PAGEFUN VALUES ('u-ent', 'M1'), ('u-ent', 'M11'), ('u-ent', 'M12'), ('u-ent', 'M2'), ('u-ent', 'M3'), ('u-ent', 'M4');

-- Only for the cache-loading test: a drug, a produce record and an enterprise that nothing else reads
INSERT INTO P_USER_ENT_INFO VALUES ('E8', 'R8', '预载企业', NULL);
INSERT INTO DRUG_ENT_BASE_INFO VALUES ('DEBI8', 'DAI1', 'DBI1', '6900000000008', 'E8', 10, '10片', 1, 1, 'P008');
INSERT INTO CODE_PRODUCE_INFO VALUES ('CPI8', 'DEBI8', 'E8', '20291231', 'B8', DATE '2026-06-01');
INSERT INTO PRODUCT (CODE, PACKAGE_LEVEL, CODE_ACTIVE_INFO_ID, STATUS, LAST_OPER_ENT_ID, FLAG) VALUES ('81000000000000000081', 1, 'CAI1', 'I', 'R8', '0');
INSERT INTO CODE_PRODUCE_NUM VALUES ('81000000000000000081', 'CPI8', 1);

-- Held elsewhere: 0041 of E1's drug now held by E2 (and shipped on by E8 to E2 with no inbound bill), 0042
-- held by an enterprise with no record; 0051 (product) and 0052 (status only) of a drug with no approval record
INSERT INTO CODE_PRODUCE_INFO VALUES ('CPI2', 'DEBI1', 'E2', '20281231', 'B2', DATE '2026-01-02'),
('CPI3', 'DEBI1', 'E404', '20281231', 'B3', DATE '2026-01-03'), ('CPI5', 'DEBI5', NULL, '20281231', 'B5', DATE '2026-01-05');
INSERT INTO DRUG_ENT_BASE_INFO VALUES ('DEBI5', 'DAI-none', 'DBI1', '6900000000005', 'E1', 24, '0.25g*24粒', 1, 2, 'P005');
INSERT INTO PRODUCT (CODE, PACKAGE_LEVEL, CODE_ACTIVE_INFO_ID, STATUS, FLAG) VALUES ('81000000000000000041', 1, 'CAI1', 'S', '0'),
('81000000000000000042', 1, 'CAI1', 'S', '0'), ('81000000000000000051', 1, 'CAI1', 'S', '0');
INSERT INTO CODE_STATUS (CODE, PACKAGE_LEVEL, CODE_ACTIVE_INFO_ID, STATUS) VALUES ('81000000000000000052', 1, 'CAI1', 'S');
INSERT INTO CODE_PRODUCE_NUM VALUES ('81000000000000000041', 'CPI2', 1), ('81000000000000000042', 'CPI3', 1),
('81000000000000000051', 'CPI5', 1), ('81000000000000000052', 'CPI5', 1);
INSERT INTO BILL (BILL_ID, BILL_SERIAL, BILL_CODE, BILL_TYPE, BILL_TIME, FROM_USER_ID, TO_USER_ID, CRT_DATE) VALUES
(6, 'S-6', 'BO-6', 201, TIMESTAMP '2026-02-03 10:00:00', 'E8', 'E2', TIMESTAMP '2026-02-03 10:05:00');
INSERT INTO CODE_TO_BILL VALUES ('81000000000000000041', 6);
-- Client software F: the old version's forced-update flag is missing
INSERT INTO SOFT_VERSION VALUES ('F', '1.0', '0', NULL), ('F', '2.0', '1', 0);
